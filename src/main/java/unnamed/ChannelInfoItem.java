package unnamed;

import com.fenrelor.syb.model.ChannelInfo;

/**
 * Typed BaseRequest for ChannelInfo results; it adds no members of its own.
 */
public final class ChannelInfoItem extends BaseRequest<ChannelInfo> {
}
