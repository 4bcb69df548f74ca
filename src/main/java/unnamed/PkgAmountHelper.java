/*
 * Writes a gift package's stock label into a TextView.
 */
package unnamed;

import android.widget.TextView;

import com.fenrelor.syb.model.GiftPkgInfo;

public class PkgAmountHelper {
    /** The package's stock in words: unlimited, plenty, how few are left (in the given colour), or gone. */
    public static void bindAmount(TextView view, GiftPkgInfo info, int color) {
        int left = info.getRemainAmounts();
        boolean limited = info.getPackageAmountsByInt() != 0;
        // A package amount of 0 means unlimited; otherwise 0 left reads as gone, 101 or more as
        // plenty, and 1 to 100 shows the count, e.g. 7 gives 仅剩7个; only limited stock of at most
        // 100, which includes 0, gets the colour.
        view.setText(!limited ? "不限量" : left == 0 ? "已领完" : left > 100 ? "数量充足" : "仅剩" + left + "个");
        if (limited && left <= 100) view.setTextColor(color);
    }
}
