/*
 * Stores the patch id through PrefsUtil.put under a fixed key; the int is saved as JsonParser's
 * JSON text.
 */
package unnamed;

/** The hot-fix patch id in use, kept in PrefsUtil. */
public class PatchManager extends BaseManager implements PatchService {
    private static final String KEY_PATCH_ID = "patch_id";

    @Override
    public void setPatchId(int patchId) {
        PrefsUtil.put(KEY_PATCH_ID, patchId);
    }

    @Override
    public void onMemoryLow() {
    }
}
