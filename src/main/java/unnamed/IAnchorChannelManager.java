package unnamed;

/** The anchor channel's API: the rebate and message services together (AnchorChannelApi serves both). */
public interface IAnchorChannelManager extends RebateService, MessageService {
}
