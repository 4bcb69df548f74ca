package unnamed;

import com.fenrelor.syb.model.ChannelInfo;
import com.google.gson.reflect.TypeToken;

/**
 * The type of a ChannelInfo result; it adds no members of its own.
 */
public final class ChannelInfoTypeToken extends TypeToken<ChannelInfo> {
}
