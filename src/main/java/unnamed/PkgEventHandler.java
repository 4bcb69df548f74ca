/*
 * Event listener that updates a GiftPkgAdapter in place when a package code arrives: it marks
 * matching entries in both the normal and the charge list, then rebinds the holder the adapter
 * stored.
 */
package unnamed;

import com.fenrelor.syb.manager.event.IPkgEvent;
import com.fenrelor.syb.model.GiftPkgInfo;

import java.util.List;

/** A package was claimed: the card's row of that package keeps the code, one fewer is left, and the card is drawn again. */
public class PkgEventHandler implements IPkgEvent {
    public final GiftPkgAdapter adapter;

    public PkgEventHandler(GiftPkgAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPkgReceived(String bundleId, String pkgId, String code) {
        // Before the adapter has data nothing is updated, and the holder is not redrawn.
        if (adapter.pkgList == null) return;
        for (List<GiftPkgInfo> list : new List[]{adapter.pkgList.getNormalPkgList(), adapter.pkgList.getChargePkgList()}) {
            if (list == null) continue;
            for (GiftPkgInfo info : list) {
                // Compares the event's id with the package id as text and skips entries that
                // already hold a code, so a repeated event for the same package does not count
                // down twice; the count never goes below 0.
                if (!pkgId.equals(String.valueOf(info.getPackageId())) || !StringUtil.isEmpty(info.getRedeemCode())) continue;
                info.setRedeemCode(code);
                if (info.getRemainAmounts() > 0) info.setRemainAmounts(info.getRemainAmounts() - 1);
            }
        }
        if (adapter.holder != null) adapter.onBindViewHolder(adapter.holder, adapter.pkgList);
    }
}
