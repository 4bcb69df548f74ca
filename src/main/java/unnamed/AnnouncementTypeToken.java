/*
 * A Gson TypeToken that captures List<H5AnnouncementInfo>, so the generic type is available for
 * parsing; the H5GameManager argument is not stored.
 */
package unnamed;

import com.fenrelor.syb.model.H5AnnouncementInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** The result type of an H5 game's announcements. */
public class AnnouncementTypeToken extends TypeToken<List<H5AnnouncementInfo>> {
    public AnnouncementTypeToken(H5GameManager host) {
    }
}
