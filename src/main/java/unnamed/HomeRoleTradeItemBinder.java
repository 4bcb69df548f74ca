package unnamed;

import android.app.Activity;
import com.fenrelor.syb.model.HomeRoleTradeInfo;

public class HomeRoleTradeItemBinder extends HomeBlankRowBinder<HomeRoleTradeInfo> {
    public HomeRoleTradeItemBinder(Activity activity) {
    }
}
