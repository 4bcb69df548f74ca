/*
 * Click handler for a gift package's redeem code that copies the code to the clipboard and
 * confirms with a toast.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.fenrelor.syb.R;
import android.content.Context;
import com.fenrelor.syb.model.GiftPkgInfo;

public class CopyRedeemCodeListener implements View.OnClickListener {
    public final Context activity;
    public final GiftPkgInfo giftInfo;

    public CopyRedeemCodeListener(Context activity, GiftPkgInfo giftInfo) {

        this.activity = activity;
        this.giftInfo = giftInfo;
    }

    @Override
    public void onClick(View v) {
        // A null or empty code does nothing, so gifts without a code give no toast.
        if (!TextUtils.isEmpty(giftInfo.getRedeemCode())) {
            DialogUtil.copyToClipboard(activity, giftInfo.getRedeemCode());
            DialogUtil.showToast(activity, R.string.copy_success_tips);
        }
    }
}
