// Stands in for the app's wrapper of the Udesk customer-service SDK (not served): no service; prepare takes the
// signed-in user's data as the customer's, and entryChat opens a plain chat screen that shows them. Nothing is unread.
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.fenrelor.syb.app.App;
import com.fenrelor.syb.model.AuthInfo;

public class UdeskHelper {
    static String customer;

    public static void init(Application application) {
    }

    public static void registerMessageListener() {
    }

    public static void prepare() {
        AuthInfo user = ServiceLocator.get(UserManager.class).getAuthInfo();
        customer = user.getNickName() + " (" + user.getUserID() + ")";
    }

    public static void entryChat() {
        Application app = App.getInstance().asApplication();
        app.startActivity(new Intent(app, ChatActivity.class).putExtra("customer", customer).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static int getUnreadCount() {
        return 0;
    }

    public static class ChatActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            TextView text = new TextView(this);
            text.setText("在线客服\n" + getIntent().getStringExtra("customer"));
            setContentView(text);
        }
    }
}
