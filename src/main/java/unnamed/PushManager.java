package unnamed;

/** PushService's request: the device's push token and model, for the signed-in user. */
public class PushManager extends BaseManager implements PushService {
    @Override
    public void registPushDeviceToken(String token, String model, ResultCallback callback) {
        send(801, "/push/regist_device_token", String.class, callback, "deviceToken", token, "model", model);
    }

    @Override
    public void onMemoryLow() {
    }
}
