/*
 * Makes one cell per entry of mixList, each showing its title and subtitle on two lines under its
 * picture and opening its jump URL in a web view.
 */
package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;

import com.fenrelor.syb.model.HomeMixInfo;
import com.fenrelor.syb.model.Mix1to2Info;
import com.fenrelor.syb.util.NavigationUtil;

/** The home mix: each picture with its title and subtitle, opening its page; the first one is the large one. */
public class HomeMixItemBinder extends HomeCellsBinder<HomeMixInfo> {
    public HomeMixItemBinder(Activity activity) {
        super(activity);
    }

    @Override
    public void addCells(LinearLayout row, HomeMixInfo item) {
        for (Mix1to2Info mix : item.mixList) {
            // The first entry gets a 120dp picture and the rest get 56dp. The test compares
            // references, so only that very object counts as first.
            addCell(row, mix.getImageUrl(), mix == item.mixList.get(0) ? 120 : 56, mix.getTitle() + "\n" + mix.getSubtitle(),
                    v -> NavigationUtil.getInstance().toWebView(activity, StringUtil.formatImageUrl(mix.getJumpUrl())));
        }
    }
}
