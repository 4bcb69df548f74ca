package unnamed;

/**
 * Requests info on all non-system apps, then moves on in the queue.
 */
public final class NonSystemAppsInitTask implements UpgradeCallback {
    @Override
    public void execute(UpgradeCallback.Queue queue) {
        ServiceLocator.get(DeviceIdReporter.class).getAllNonsystemProgramInfo();
        // The queue advances as soon as the call returns.
        queue.next();
    }
}
