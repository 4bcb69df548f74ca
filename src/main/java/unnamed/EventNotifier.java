package unnamed;

/** MessageDispatcher under another name: EventNotifier.getInstance() is the one bus. */
public class EventNotifier extends MessageDispatcher {
    private EventNotifier() {
    }
}
