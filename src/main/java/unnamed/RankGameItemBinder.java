package unnamed;

import android.app.Activity;
import com.fenrelor.syb.model.RankGameInfo;

public class RankGameItemBinder extends HomeBlankRowBinder<RankGameInfo> {
    public RankGameItemBinder(Activity activity) {
    }
}
