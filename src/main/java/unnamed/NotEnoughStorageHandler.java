/*
 * Receiver of the storage event; onNotEnoughStorage passes a fixed message to DialogUtil.showToast
 * with the activity given at construction, so the toast belongs to that screen.
 */
package unnamed;

import com.fenrelor.syb.app.BaseActivity;
import com.fenrelor.syb.manager.event.INotEnoughStorageEvent;

/** Tells the user on the resumed screen that the device is out of storage. */
public class NotEnoughStorageHandler implements INotEnoughStorageEvent {
    public final BaseActivity activity;

    public NotEnoughStorageHandler(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNotEnoughStorage() {
        DialogUtil.showToast(activity, "存储空间不足，请清理后重试");
    }
}
