/*
 * Adds only a private constructor; the inherited getInstance() returns the MessageDispatcher
 * singleton, not a MessageCenter.
 */
package unnamed;

/** MessageDispatcher under another name: MessageCenter.getInstance() is the one bus. */
public class MessageCenter extends MessageDispatcher {
    private MessageCenter() {
    }
}
