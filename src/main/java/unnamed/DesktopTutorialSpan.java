package unnamed;

import android.support.v4.app.FragmentActivity;
import android.text.style.ClickableSpan;
import android.view.View;

import com.fenrelor.syb.util.NavigationUtil;

/** "查看教程": the page on allowing the app to add desktop shortcuts. */
public class DesktopTutorialSpan extends ClickableSpan {
    public final FragmentActivity activity;

    public DesktopTutorialSpan(H5GameManager host, FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        NavigationUtil.getInstance().toWebView(activity, UrlConfig.getDesktopTutorialUrl());
    }
}
