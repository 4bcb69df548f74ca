package unnamed;

/** Push registration with the app's backend. */
public interface PushService extends BaseService {
    /** Tells the backend this device's push token and model, for the signed-in user. */
    void registPushDeviceToken(String token, String model, ResultCallback callback);
}
