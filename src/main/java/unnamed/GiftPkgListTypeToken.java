/*
 * Captures List<GiftPkgInfo> for Gson; the host argument is accepted but not kept.
 */
package unnamed;

import com.fenrelor.syb.model.GiftPkgInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** The result type of an H5 game's gift package list. */
public class GiftPkgListTypeToken extends TypeToken<List<GiftPkgInfo>> {
    public GiftPkgListTypeToken(H5GameManager host) {
    }
}
