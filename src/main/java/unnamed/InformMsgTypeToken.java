/*
 * Subclassing TypeToken lets Gson read ArrayList<InformMsgInfo> from the generic superclass, for
 * reading the cached list back.
 */
package unnamed;

import com.fenrelor.syb.client.game.InformMsgListFragment;
import com.fenrelor.syb.model.InformMsgInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/** The type of the cached notification list. */
public class InformMsgTypeToken extends TypeToken<ArrayList<InformMsgInfo>> {
    public InformMsgTypeToken(InformMsgListFragment fragment) {
    }
}
