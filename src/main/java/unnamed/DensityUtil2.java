package unnamed;

import android.content.Context;

/** Other names for DensityUtil.dip2px. */
public class DensityUtil2 {
    public static int dp2px(Context context, float dp) {
        return DensityUtil.dip2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return DensityUtil.dip2px(context, dp);
    }
}
