package unnamed;

import android.app.Activity;
import com.fenrelor.syb.model.HomeMixInfo;

public class HomeMixItemBinder extends HomeBlankRowBinder<HomeMixInfo> {
    public HomeMixItemBinder(Activity activity) {
    }
}
