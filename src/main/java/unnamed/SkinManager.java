/*
 * Loads the cached skin into memory at startup. requestSkins stores the server's answer only in
 * prefs.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

/**
 * The app's skin: what the server names as the current skin, kept in prefs and applied from the next
 * start on. getCurrentSkin() is null while no skin is active.
 */
public class SkinManager {
    private static final String KEY = "current_skin";
    private Object currentSkin;

    /**
     * context is not used; this only reads the cache.
     */
    public void initSkin(Context context) {
        loadCacheSkin();
    }

    public void loadCacheSkin() {
        currentSkin = PrefsUtil.get(KEY, Object.class);
    }

    public Object getCurrentSkin() {
        return currentSkin;
    }

    /** Asks for the current skin (tag 1301); the answer is kept, then passed on to the callback. */
    public void requestSkins(ResultCallback callback) {
        RequestManager.getInstance().send(new PathRequest(1301, "/skin/current", Object.class, new HashMap<>(), new ResultCallback(this) {
            @Override
            public void onResult(int code, String msg, Object... extra) {
                // Only prefs are written, so currentSkin keeps its value until loadCacheSkin runs
                // again. A failure leaves the stored skin alone.
                if (code == 0) PrefsUtil.put(KEY, extra[0]);
                // callback may be null. When present, it gets the answer unchanged, after the
                // answer is stored.
                if (callback != null) callback.onResult(code, msg, extra);
            }
        }));
    }
}
