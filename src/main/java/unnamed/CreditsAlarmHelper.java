/*
 * Shows or hides the expiry notice and its close button together. The decision comes from the
 * expiring balance and from the day on which the notice was last closed. When visible, it fills in
 * the text. Closing stores today's date, so the notice can return on the next calendar day.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The notice on the "Me" page that points will expire: shown while some are about to expire, until the user
 * closes it, which hides it for the rest of the day.
 */
public class CreditsAlarmHelper {
    public static final CreditsAlarmHelper INSTANCE = new CreditsAlarmHelper();
    private static final String KEY_CLOSED_DAY = "credits_alarm_closed_day";

    /**
     * The fixed pattern with Locale.US keeps the text format the same in any device locale, so
     * stored and current days compare as plain strings; the device's time zone decides when the
     * day changes.
     */
    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    public void show(TextView alarmText, View closeView, String expireIntegralBalance, String gamePackageCount) {
        // Only the exact text "0" counts as nothing expiring, so "00" would still show the notice.
        boolean expiring = StringUtil.isNotEmpty(expireIntegralBalance) && !"0".equals(expireIntegralBalance);
        int visibility = expiring && !today().equals(PrefsUtil.get(KEY_CLOSED_DAY, String.class)) ? View.VISIBLE : View.GONE;
        alarmText.setVisibility(visibility);
        closeView.setVisibility(visibility);
        if (visibility == View.GONE) return;
        boolean packages = StringUtil.isNotEmpty(gamePackageCount) && !"0".equals(gamePackageCount);
        // The package clause is added only for a non-empty count other than "0"; a count of "0"
        // leaves just the expiry sentence.
        alarmText.setText("您有" + expireIntegralBalance + "积分即将过期" + (packages ? "，可兑换" + gamePackageCount + "个礼包" : ""));
        closeView.setOnClickListener(v -> {
            // The day is saved before hiding, so any later show call on the same day keeps the
            // notice hidden.
            PrefsUtil.put(KEY_CLOSED_DAY, today());
            alarmText.setVisibility(View.GONE);
            closeView.setVisibility(View.GONE);
        });
    }
}
