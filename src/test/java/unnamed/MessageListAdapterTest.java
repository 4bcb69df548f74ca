/*
 * Tests MessageListAdapter's row binding directly, then the AnchorKitsActivity screens built on
 * it, with the StandIn rule providing the server and sign-in. Helpers read text from either an
 * activity or a dialog, reach the recycler inside the TTDataListView, and open the kits page and
 * wait for its first rows. Others click and let the main looper run 100 ms, or read the newest
 * message V2TIMManager holds for an account. Signing in as bob gives the player view, which has no
 * online switch and no pay amounts. amy gives the anchor view used by the paging, online-switch,
 * chat and bulk-send tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.StandIn;
import com.fenrelor.syb.client.comm.NormalActivity;
import com.fenrelor.syb.client.home.HomeActivity;
import com.fenrelor.syb.client.kits.AnchorKitsActivity;
import com.fenrelor.syb.client.kits.chat.MessageListFragment;
import com.fenrelor.syb.http.IRequestResultEvent;
import com.fenrelor.syb.model.MessageInfo;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.SwitchButton;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/**
 * A conversation row: the nickname or else the account, the pay amount for anchors only, how recently online.
 * The anchor kits against the stand-in: the page and its tabs, partners by page, the online switch, chat, bulk send.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageListAdapterTest {
    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Returns the TextView itself, not its text, so callers can also check its visibility and
     * colour.
     */
    private static TextView text(MessageListAdapter.MessageViewHolder holder, int id) {
        return holder.itemView.findViewById(id);
    }

    private static String text(Object screen, int id) {
        // The screen must be an Activity or a Dialog; anything else fails the Dialog cast.
        View view = screen instanceof Activity ? ((Activity) screen).findViewById(id) : ((Dialog) screen).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private static RecyclerView rows(Activity kits) {
        return ((TTDataListView) kits.findViewById(R.id.recycler_view)).getRecyclerView();
    }

    /** The kits page once its first page of partners shows. */
    private static AnchorKitsActivity kits(Intent intent) {
        AnchorKitsActivity kits = Robolectric.buildActivity(AnchorKitsActivity.class, intent).setup().get();
        // Waiting for at least one adapter item makes sure the first page of partners has come
        // back from the server before the caller reads rows.
        StandIn.until(() -> rows(kits).getAdapter().getItemCount() > 0);
        return kits;
    }

    private static void click(Object screen, int id) {
        (screen instanceof Activity ? ((Activity) screen).findViewById(id) : ((Dialog) screen).findViewById(id)).performClick();
        // Running the main looper 100 ms past the click lets posted and briefly delayed work
        // finish before the next assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String lastMessageTo(String account) {
        List<V2TIMMessage> messages = V2TIMManager.getInstance().getMessages(account);
        // The last element of the list is the most recent message; an account with no messages
        // throws IndexOutOfBoundsException here.
        return messages.get(messages.size() - 1).text;
    }

    @Test
    public void bindsTheConversationRow() {
        Application app = RuntimeEnvironment.getApplication();
        MessageListAdapter adapter = new MessageListAdapter();
        MessageListAdapter.MessageViewHolder holder = adapter.onCreateViewHolder(LayoutInflater.from(app), new FrameLayout(app));
        MessageInfo info = new MessageInfo();
        // An empty nickname makes the row show the account, acc1, instead.
        info.setNickName("");
        info.setAccount("acc1");
        // 1234 is shown as "12.34", so the total pay is held in hundredths.
        info.setTotalPay(1234);
        // A login 60 seconds ago expects the 5-minute label; the second bind, at 3600 seconds ago,
        // expects the 30-minute label in colour #FF222222.
        info.setLastLoginTime(System.currentTimeMillis() / 1000 - 60);
        adapter.onBindViewHolder(holder, info);
        assertEquals("acc1", text(holder, R.id.tvPlayerName).getText().toString());
        assertEquals("12.34", text(holder, R.id.tvPayAmount).getText().toString());
        // The amount text is filled in even while hidden; showPayAmount is false by default.
        assertEquals(View.GONE, text(holder, R.id.tvPayAmount).getVisibility());
        assertEquals("[5分钟前在线]", text(holder, R.id.tvLastOnlineTime).getText().toString());

        // showPayAmount is read on each bind, so setting it before the rebind is enough to show
        // the amount.
        adapter.showPayAmount = true;
        info.setNickName("小明");
        info.setLastLoginTime(System.currentTimeMillis() / 1000 - 3600);
        adapter.onBindViewHolder(holder, info);
        assertEquals("小明", text(holder, R.id.tvPlayerName).getText().toString());
        assertEquals(View.VISIBLE, text(holder, R.id.tvPayAmount).getVisibility());
        assertEquals("[30分钟前在线]", text(holder, R.id.tvLastOnlineTime).getText().toString());
        assertEquals(Color.parseColor("#FF222222"), text(holder, R.id.tvLastOnlineTime).getCurrentTextColor());
    }

    @Test
    public void theMeRowAndTheFloatingButtonOpenTheKitsPageWhereAPlayerGetsNoSwitchNorPay() {
        standIn.signIn("bob");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.home_tab_myself);
        click(home, R.id.anchor_kits);
        // The Me row's intent is kept and used below to build the kits page itself.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(AnchorKitsActivity.class.getName(), intent.getComponent().getClassName());
        View button = home.findViewById(R.id.float_layout);
        // A down and an up at the same point count as a tap on the floating button, which also
        // starts the kits page.
        button.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        button.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(AnchorKitsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        AnchorKitsActivity kits = kits(intent);
        TabLayout tabs = kits.findViewById(R.id.toolbar_tabs);
        assertEquals("消息", tabs.getTabAt(0).getText().toString());
        assertEquals("批量发送", tabs.getTabAt(1).getText().toString());
        // For a player the online-status block is gone, and so is the first row's pay amount.
        assertEquals(View.GONE, kits.findViewById(R.id.llOnlineStatus).getVisibility());
        assertEquals(View.GONE, rows(kits).getChildAt(0).findViewById(R.id.tvPayAmount).getVisibility());
    }

    @Test
    public void anAnchorPagesPartnersToTheEndAndSwitchesOnlineBothWaysOnTheServer() {
        standIn.signIn("amy");
        AnchorKitsActivity kits = kits(new Intent());
        // An anchor sees the partner's pay as "520.00", the same figure the chat card shows later.
        assertEquals("520.00", ((TextView) rows(kits).getChildAt(0).findViewById(R.id.tvPayAmount)).getText().toString());
        // Scrolling to the last item asks for the next page; 8 items means both pages loaded and
        // no footer row left after the last partner.
        rows(kits).scrollToPosition(rows(kits).getAdapter().getItemCount() - 1);
        StandIn.until(() -> rows(kits).getAdapter().getItemCount() == 8); // both pages, and no footer after the last
        List<?> partners = ((MessageListFragment) kits.getSupportFragmentManager().getFragments().get(0)).getDataList();
        assertEquals("20008", ((MessageInfo) partners.get(7)).account);

        int[] set = {0};
        // Counts successful responses to requests tagged 1202; each switch click is expected to
        // raise it by one, which is what the waits below look for.
        EventCenter.addHandler(new IRequestResultEvent() {
            @Override
            public void onRequestSuccess(ApiResponse response) {
                if (response.getRequest().getTag() == 1202) set[0]++;
            }

            @Override
            public void onRequestFailure(RequestData data) {
            }

            @Override
            public void onRequestCompleted(RequestResult result) {
            }
        });
        assertEquals("离线", text(kits, R.id.tvOnlineStatusTxt));
        click(kits, R.id.swtOnlineStatus);
        assertEquals("在线", text(kits, R.id.tvOnlineStatusTxt));
        // In the online state the label reads "在线" and is drawn in white.
        assertEquals(Color.WHITE, ((TextView) kits.findViewById(R.id.tvOnlineStatusTxt)).getCurrentTextColor());
        StandIn.until(() -> set[0] == 1);
        // A freshly built kits page loads its switch state from the server, so this shows the
        // change was saved there.
        assertTrue(((SwitchButton) kits(new Intent()).findViewById(R.id.swtOnlineStatus)).isChecked());
        click(kits, R.id.swtOnlineStatus);
        assertEquals("离线", text(kits, R.id.tvOnlineStatusTxt));
        StandIn.until(() -> set[0] == 2);
        assertFalse(((SwitchButton) kits(new Intent()).findViewById(R.id.swtOnlineStatus)).isChecked());
    }

    @Test
    public void aRowOpensTheChatWhereATypedMessageIsSentAndAnAvatarShowsThePartnersCard() {
        standIn.signIn("amy");
        AnchorKitsActivity kits = kits(new Intent());
        // The first row is partner 20001, whose chat shows the nickname in its toolbar.
        rows(kits).getChildAt(0).performClick();
        NormalActivity chat = Robolectric.buildActivity(NormalActivity.class, shadowOf(kits).getNextStartedActivity()).setup().get();
        assertEquals("小明", text(chat, R.id.toolbar_title));
        ((EditText) chat.findViewById(R.id.chat_message_input)).setText("你好");
        click(chat, R.id.send_btn);
        // Sending stores the typed text as the newest message to 20001 in V2TIMManager.
        assertEquals("你好", lastMessageTo("20001"));

        // The avatar opens a card dialog filled with the partner's details from the server.
        click(chat, R.id.right_user_icon_view);
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("20001", text(card, R.id.tvPlayerName));
        assertEquals("绑定手机号：13800001001", text(card, R.id.tvBindPhone));
        assertEquals("1500.00", text(card, R.id.tvTotalFlowCount));
        assertEquals("520.00", text(card, R.id.tvTotalPayCount));
        // The active time is the server's seconds value passed through TimeUtil.format, so the
        // check does not depend on the time zone.
        assertEquals(TimeUtil.format(1717000000), text(card, R.id.tvActiveTime));
        assertEquals("5", text(card, R.id.tvTotalInstallCount));
        // Both the close icon and a tap on the dialog's root dismiss the card; the card is opened
        // again to test the second way.
        click(card, R.id.vCloseIcon);
        assertFalse(card.isShowing());
        click(chat, R.id.right_user_icon_view);
        card = ShadowDialog.getLatestDialog();
        click(card, R.id.flDialogRoot);
        assertFalse(card.isShowing());
    }

    @Test
    public void bulkSendGoesToTheFilteredOrTheGivenAccounts() {
        standIn.signIn("amy");
        AnchorKitsActivity kits = kits(new Intent());
        ((EditText) kits.findViewById(R.id.etKeyword)).setText("明");
        click(kits, R.id.btnFilter);
        StandIn.until(() -> text(kits, R.id.tvFilteredAccounts).equals("20001，20007"));
        ((EditText) kits.findViewById(R.id.etFilterMessage)).setText("新服开了");
        click(kits, R.id.btnFilterSend);
        assertEquals("已发送给2个账号", ShadowToast.getTextOfLatestToast());
        assertEquals("新服开了", lastMessageTo("20007"));

        ((EditText) kits.findViewById(R.id.etAccounts)).setText("20002， 20003\n");
        ((EditText) kits.findViewById(R.id.etInputMessage)).setText("周末活动");
        click(kits, R.id.btnInputSend);
        assertEquals("已发送给2个账号", ShadowToast.getTextOfLatestToast());
        assertEquals("周末活动", lastMessageTo("20003"));
        ((EditText) kits.findViewById(R.id.etAccounts)).setText(" ");
        click(kits, R.id.btnInputSend);
        assertEquals("请选择账号并输入消息", ShadowToast.getTextOfLatestToast());
    }
}
