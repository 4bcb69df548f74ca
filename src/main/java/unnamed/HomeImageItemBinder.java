package unnamed;

import android.app.Activity;
import com.fenrelor.syb.model.HomeImageInfo;

public class HomeImageItemBinder extends HomeBlankRowBinder<HomeImageInfo> {
    public HomeImageItemBinder(Activity activity) {
    }
}
