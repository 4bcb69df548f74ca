/*
 * Forwards each virtual pad event unchanged, with its key, value and pressed state, to the
 * activity's tcgSdk through sendGamepadEvent.
 */
package unnamed;

import com.fenrelor.syb.client.home.gameyun.ControlView;
import com.fenrelor.syb.client.home.gameyun.GameYunActivity;

/** Sends the cloud game's virtual pad keys to the game. */
public class VirtualControlListener implements ControlView.OnVirtualControlListener {
    public final GameYunActivity activity;

    public VirtualControlListener(GameYunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onControlKey(int key, int value, boolean pressed) {
        activity.tcgSdk.sendGamepadEvent(key, value, pressed);
    }
}
