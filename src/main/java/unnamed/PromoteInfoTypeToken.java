/*
 * Subclassing TypeToken keeps GameSearchPromoteInfo in the class signature, where Gson reads it at
 * runtime.
 */
package unnamed;

import com.fenrelor.syb.model.GameSearchPromoteInfo;
import com.google.gson.reflect.TypeToken;

/** The type GameSearchPromoteCallback reads the promote data as. */
public class PromoteInfoTypeToken extends TypeToken<GameSearchPromoteInfo> {
    public PromoteInfoTypeToken(GameSearchPromoteCallback callback) {
    }
}
