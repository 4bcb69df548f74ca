package unnamed;

import com.fenrelor.syb.client.home.HomeActivity;
import com.fenrelor.syb.model.BannerInfoList;

public class BannerItemBinder extends HomeBlankRowBinder<BannerInfoList> {
    public BannerItemBinder(HomeActivity activity) {
    }
}
