/*
 * Sends the category requests through BaseManager's send. Each request goes under its own tag,
 * with the Gson type its answer is parsed to and optional name and value pairs. The category home
 * is only held here when a caller passes it to setHomeData; requesting it does not store it.
 */
package unnamed;

import com.fenrelor.syb.model.CateInfo;
import com.fenrelor.syb.model.CateLabelInfo;
import com.fenrelor.syb.model.GameInfo;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/** The category pages' requests; the category home the screen last got is held here. */
public class CateHomeManager extends BaseManager implements CateHomeService {
    /**
     * Built once and shared by tags 102 and 104, since both expect the same list type.
     */
    private static final Type GAME_LIST = new TypeToken<List<GameInfo>>() {}.getType();

    private CateInfo homeData;

    /** Tag 101, a CateInfo. */
    @Override
    public void requestCateHome() {
        send(101, ApiUrls.CATE_HOME, CateInfo.class, null);
    }

    @Override
    public CateInfo getHomeData() {
        return homeData;
    }

    @Override
    public void setHomeData(CateInfo cateHome) {
        homeData = cateHome;
    }

    /** Tag 102, a List of GameInfo; the request keeps labelName for the screens to tell their own. */
    @Override
    public void requestCateMoreByLabel(String label) {
        send(102, ApiUrls.CATE_MORE_BY_LABEL, GAME_LIST, null, "labelName", label);
    }

    /** The category labels with their games, a List of CateLabelInfo. */
    @Override
    public void requestHomeCateList(RequestCallbackBase cb) {
        // This request builds its TypeToken anew on each call.
        send(103, ApiUrls.CATE_HOME_LIST, new TypeToken<List<CateLabelInfo>>() {}.getType(), cb);
    }

    /** The games of a sort (labelId 0) or of a label, a List of GameInfo. */
    @Override
    public void requestCateLabelList(int sortId, int labelId, ResultCallback callback) {
        send(104, ApiUrls.CATE_LABEL_GAMES, GAME_LIST, callback, "sortId", sortId, "labelId", labelId);
    }

    /**
     * Leaves homeData in place.
     */
    @Override
    public void onMemoryLow() {
    }
}
