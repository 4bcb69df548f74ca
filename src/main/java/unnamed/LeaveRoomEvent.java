package unnamed;

/** Posted on EventBus when the user leaves a live room; the floating button hides on it. */
public class LeaveRoomEvent {
}
