package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.MessageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A conversation row: the nickname or else the account, the pay amount for anchors only, how recently online. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageListAdapterTest {
    private static TextView text(MessageListAdapter.MessageViewHolder holder, int id) {
        return holder.itemView.findViewById(id);
    }

    @Test
    public void bindsTheConversationRow() {
        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
        Fresco.initialize(app);
        MessageListAdapter adapter = new MessageListAdapter();
        MessageListAdapter.MessageViewHolder holder = adapter.onCreateViewHolder(LayoutInflater.from(app), new FrameLayout(app));
        MessageInfo info = new MessageInfo();
        info.setNickName("");
        info.setAccount("acc1");
        info.setTotalPay(1234);
        info.setLastLoginTime(System.currentTimeMillis() / 1000 - 60);
        adapter.onBindViewHolder(holder, info);
        assertEquals("acc1", text(holder, R.id.tvPlayerName).getText().toString());
        assertEquals("12.34", text(holder, R.id.tvPayAmount).getText().toString());
        assertEquals(View.GONE, text(holder, R.id.tvPayAmount).getVisibility());
        assertEquals("[5分钟前在线]", text(holder, R.id.tvLastOnlineTime).getText().toString());

        adapter.showPayAmount = true;
        info.setNickName("小明");
        info.setLastLoginTime(System.currentTimeMillis() / 1000 - 3600);
        adapter.onBindViewHolder(holder, info);
        assertEquals("小明", text(holder, R.id.tvPlayerName).getText().toString());
        assertEquals(View.VISIBLE, text(holder, R.id.tvPayAmount).getVisibility());
        assertEquals("[30分钟前在线]", text(holder, R.id.tvLastOnlineTime).getText().toString());
        assertEquals(Color.parseColor("#FF222222"), text(holder, R.id.tvLastOnlineTime).getCurrentTextColor());
    }
}
