/*
 * Sends the device's push token and model to the backend through BaseManager's send, under request
 * tag 801.
 */
package unnamed;

/** PushService's request: the device's push token and model, for the signed-in user. */
public class PushManager extends BaseManager implements PushService {
    @Override
    public void registPushDeviceToken(String token, String model, ResultCallback callback) {
        // The trailing arguments go as name, value pairs: deviceToken, then model.
        send(801, ApiUrls.PUSH_DEVICE_TOKEN, String.class, callback, "deviceToken", token, "model", model);
    }

    /**
     * The class holds no state, so there is nothing to free when memory runs low.
     */
    @Override
    public void onMemoryLow() {
    }
}
