package unnamed;

import com.fenrelor.syb.manager.event.IPkgEvent;
import com.fenrelor.syb.model.GiftPkgInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A package of the card's game was claimed: when exactly one of the card's packages of that game is
 * still unclaimed, it is the one, and it keeps the code for the card's next drawing.
 */
public class PkgEventHandler implements IPkgEvent {
    public final GiftPkgAdapter adapter;

    public PkgEventHandler(GiftPkgAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPkgReceived(String bundleId, String code) {
        if (adapter.pkgList == null) return;
        List<GiftPkgInfo> open = new ArrayList<>();
        for (List<GiftPkgInfo> list : new List[]{adapter.pkgList.getNormalPkgList(), adapter.pkgList.getChargePkgList()}) {
            if (list == null) continue;
            for (GiftPkgInfo info : list) {
                if (bundleId != null && bundleId.equals(info.getGameBundleId()) && StringUtil2.isEmpty(info.getRedeemCode())) open.add(info);
            }
        }
        if (open.size() == 1) open.get(0).setRedeemCode(code);
    }
}
