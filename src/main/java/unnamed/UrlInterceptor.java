/*
 * Routes a link by its scheme. Web and file links stay in the web view, and any other scheme is
 * opened as a system view intent through NavigationUtil.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fenrelor.syb.util.NavigationUtil;

/** Looks at a link before it is opened in the web view: a link that is not a web page goes to the app that handles it. */
public class UrlInterceptor {
    public static boolean intercept(Context context, String uri, NavigationUtil navigation, int type) {
        String scheme = Uri.parse(uri.trim()).getScheme();
        // A link with no scheme, such as a relative path, is also left to the web view, and the
        // type argument plays no part in the choice.
        if (scheme == null || scheme.equals("http") || scheme.equals("https") || scheme.equals("file")) {
            return false;
        }
        navigation.startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(uri.trim())));
        return true;
    }
}
