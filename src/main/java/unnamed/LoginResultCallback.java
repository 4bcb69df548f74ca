/*
 * Handles the login request result for LoginActivity. On failure it dismisses loading and shows
 * either a confirm dialog for status -20008 or the shared error handling. On success it dismisses
 * loading, broadcasts a web refresh event and shows a toast, then finishes the activity, goes
 * home, or reflectively calls the NavigationUtil method the activity names, going home if that
 * call fails.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.client.myself.LoginActivity;
import com.fenrelor.syb.manager.event.IWebRefreshEvent;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;

import java.lang.reflect.Method;
import java.util.Arrays;

public class LoginResultCallback extends RequestCallbackBase {
    public final LoginActivity activity;

    public LoginResultCallback(LoginActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }


    @Override
    public void onSpecial(int statusCode, String content, Object... objs) {
        DialogUtil.dismissLoading();
        if (statusCode == -20008) {
            // Only -20008 gets an untitled dialog with the server content as its message and one
            // positive button; the negative button is given null text and a null listener.
            ConfirmDialog
                    .create((FragmentActivity) activity, (CharSequence) "", (CharSequence) content)
                    .setNegativeButton((CharSequence) null, (DialogInterface.OnClickListener) null)
                    .setPositiveButton("知道了", new KnownClickListener(this))
                    .show();
        } else {
            DialogUtil.handleError(activity, statusCode, content);
        }
    }

    @Override
    public boolean hasSpecialCase(int statusCode) {
        return true;
    }

    @Override
    public void onSuccess(int statusCode, String content, Object... objs) {
        DialogUtil.dismissLoading();
        EventCenter.notifyClients(IWebRefreshEvent.class, "onWebRefreshEvent");
        DialogUtil.showToast(activity, "登录成功");

        // finishOnSuccess takes priority over navigation, and an empty navigationMethod goes home
        // without finishing the activity here.
        if (activity.finishOnSuccess) {
            activity.finish();
            return;
        }
        if(StringUtil.isEmpty(activity.navigationMethod)) {
            NavigationUtil.getInstance().toHome(activity);
            return;
        }
        // The activity is finished before the target is opened, yet it is still passed below as
        // the Context argument.
        activity.finish();
        // Continue to the requested NavigationUtil method, looked up by name
        try {
            if (activity.navigationParams != null) {
                // The first parameter type is always Context, while the rest use each value's
                // runtime class; e.g. params {activity, 5, "x"} look up name(Context, Integer,
                // String), which never matches an int parameter. An empty array throws on
                // paramCls[0] and ends in the generic catch.
                Class[] paramCls = new Class[activity.navigationParams.length];
                paramCls[0] = Context.class;
                for (int i = 1; i < activity.navigationParams.length; i++) {
                    paramCls[i] = activity.navigationParams[i].getClass();
                }
                Logger.d(activity.logTag, "navigationMethod= "+ activity.navigationMethod+ " _with params= " + Arrays.toString(paramCls));
                Method method = NavigationUtil.getInstance().getClass().getMethod(activity.navigationMethod, paramCls);
                // navigationParams is the full argument list, so its first element must be the
                // Context.
                method.invoke(NavigationUtil.getInstance(), activity.navigationParams);
            } else {
                Logger.d(activity.logTag, "navigationMethod no params= "+ activity.navigationMethod);
                // Without params the named method must take a single Context, which receives the
                // activity.
                NavigationUtil.getInstance().getClass().getMethod(activity.navigationMethod, Context.class ).invoke(NavigationUtil.getInstance(), activity);
            }
        } catch (NoSuchMethodException e) {
            // Any lookup or invocation failure, including one thrown inside the target method,
            // sends the user home.
            Logger.d(activity.logTag, "navigationMethod not found = "+ activity.navigationMethod+ " onResult: ", e);
            NavigationUtil.getInstance().toHome(activity);
        } catch (Exception e) {
            Logger.d(activity.logTag, "onResult: ", e);
            NavigationUtil.getInstance().toHome(activity);
        }
    }
}
