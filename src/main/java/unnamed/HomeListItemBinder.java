package unnamed;

import android.app.Activity;
import com.fenrelor.syb.model.HomeListInfo;

public class HomeListItemBinder extends HomeBlankRowBinder<HomeListInfo> {
    public HomeListItemBinder(Activity activity, String fromWhere) {
    }
}
