/*
 * Parses UpgradeManager's check answer and keeps an offer only if its version is newer than the
 * installed one. The outcome is saved before it is passed on.
 */
package unnamed;

import com.fenrelor.syb.model.UpgradeInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer to UpgradeManager's check (the answer's whole text): an offer newer than the installed
 * version becomes the manager's upgrade info (noting an APK already downloaded for it), anything else
 * clears it; either way it is saved with today's date, then the next callback (may be null) hears it.
 */
public class CheckUpgradeCallback extends ResultCallback {
    public final UpgradeManager owner;
    public final ResultCallback next;

    public CheckUpgradeCallback(UpgradeManager owner, Object target, ResultCallback next) {
        super(target);
        this.owner = owner;
        this.next = next;
    }

    @Override
    public void onResult(int code, String msg, Object... extra) {
        if (code == 0) {
            try {
                // A missing "data" object means no offer, not an error.
                JSONObject data = new JSONObject((String) extra[0]).optJSONObject("data");
                UpgradeInfo info = data == null ? null : JsonParser.getInstance().fromJson(data.toString(), UpgradeInfo.class);
                // A compareVersion result of 0 or less (same or older) drops the offer; for
                // example, offer "1.9" against installed "1.10" gives a negative result.
                if (info != null && compareVersion(info.getVersion(), owner.getAppVersion()) <= 0) info = null;
                if (info != null) {
                    String path = owner.getDownloadFilePath(info.getDownloadUrl(), info.getVersion());
                    if (FileUtil.isFileExists(path)) info.setLoaclSavePath(path);
                }
                owner.mUpgradeInfo = info;
                owner.saveUpgradeInfo();
                owner.saveLastCheckDateCache();
            } catch (JSONException e) {
                // Malformed text skips the saves and leaves mUpgradeInfo as it was; the caller
                // gets -20001 with an empty message.
                code = -20001;
                msg = "";
            }
        }
        // A failed code is forwarded unchanged, with whatever info the manager held before.
        if (next != null) next.onResult(code, msg, owner.mUpgradeInfo);
    }

    /** Compares dotted versions part by part as numbers ("1.10" is newer than "1.9"); a missing part is 0. */
    static int compareVersion(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        // Non-digits are stripped, so "3b" counts as 3 and a part with no digits counts as 0; "2"
        // therefore equals "2.0".
        String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
