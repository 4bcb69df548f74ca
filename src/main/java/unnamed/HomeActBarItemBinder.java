package unnamed;

import android.app.Activity;
import com.fenrelor.syb.model.HomeActBarInfo;

public class HomeActBarItemBinder extends HomeBlankRowBinder<HomeActBarInfo> {
    public HomeActBarItemBinder(Activity activity) {
    }
}
