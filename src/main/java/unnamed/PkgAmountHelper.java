package unnamed;

import android.widget.TextView;

import com.fenrelor.syb.model.GiftPkgInfo;

public class PkgAmountHelper {
    /** The package's stock in words: unlimited, plenty, or how few are left (in the given colour). */
    public static void bindAmount(TextView view, GiftPkgInfo info, int color) {
        int amount = info.getPackageAmountsByInt();
        view.setText(amount == 0 ? "不限量" : amount > 100 ? "数量充足" : "仅剩" + amount + "个");
        if (amount > 0 && amount <= 100) view.setTextColor(color);
    }
}
