/*
 * Makes a one-cell row with the picture at 120dp and its title below. A tap opens the jump URL,
 * passed through StringUtil.formatImageUrl, in a web view.
 */
package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;

import com.fenrelor.syb.model.HomeImageInfo;
import com.fenrelor.syb.util.NavigationUtil;

/** A home picture with its title, opening its page. */
public class HomeImageItemBinder extends HomeCellsBinder<HomeImageInfo> {
    public HomeImageItemBinder(Activity activity) {
        super(activity);
    }

    @Override
    public void addCells(LinearLayout row, HomeImageInfo item) {
        addCell(row, item.getImageUrl(), 120, item.getTitle(), v -> NavigationUtil.getInstance().toWebView(activity, StringUtil.formatImageUrl(item.getJumpUrl())));
    }
}
