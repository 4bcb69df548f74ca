/*
 * Drives the Me tab's screens through Robolectric, with the StandIn rule supplying the backend.
 * Most tests sign in a named user, then open an activity with open. Screens are read through text
 * and firstRow, which return an empty string instead of failing while a view or list row is
 * missing, so they can sit inside until conditions before the data has arrived. A screen reached
 * from another is built from the intent the first one recorded on its shadow, so the navigation
 * itself is exercised.
 */
package com.fenrelor.syb.client.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.StandIn;
import com.fenrelor.syb.client.comm.NormalActivity;
import com.fenrelor.syb.client.credit.CreditPrizeDetailFragment;
import com.fenrelor.syb.client.myself.compensation.CompensationActivity;
import com.fenrelor.syb.client.myself.compensation.CompensationGameActivity;
import com.fenrelor.syb.client.myself.coupon.CouponListActivity;
import com.fenrelor.syb.client.myself.feedback.FeedBackActivity;
import com.fenrelor.syb.widget.list.TTDataListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import unnamed.CommentService;
import unnamed.ResultCallback;
import unnamed.ServiceLocator;

/** The Me tab's pages against the stand-in: feedback, compensation, coupons, invitation, gift packages, a prize. */
@RunWith(RobolectricTestRunner.class)
public class MinePagesTest {
    @Rule
    public StandIn standIn = new StandIn();

    /**
     * With a null intent, one aimed at the screen is built from the application context. setup()
     * takes the activity through creation and resume, so the returned activity already has its
     * views.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent == null ? new Intent(RuntimeEnvironment.getApplication(), screen) : intent).setup().get();
    }

    private static String text(Activity a, int id) {
        TextView view = a.findViewById(id);
        // A missing view yields an empty string rather than a NullPointerException, so a
        // comparison with a fixed title is simply false until the screen shows it.
        return view == null ? "" : view.getText().toString();
    }

    /** The first row of the screen's first list, "" while there is none. */
    private static String firstRow(Activity a) {
        TTDataListView list = a.findViewById(com.xiyue.ayzw.R.id.recycler_view);
        RecyclerView rows = list == null ? null : list.getRecyclerView();
        // Only child 0 is read, and it is cast to TextView, so this helper suits lists whose rows
        // are single TextViews. A list not yet laid out, or one with no rows, gives the empty
        // string.
        return rows == null || rows.getChildCount() == 0 ? "" : ((TextView) rows.getChildAt(0)).getText().toString();
    }

    @Test
    public void feedbackIsSentAndTheFormCloses() {
        standIn.signIn("feeder");
        FeedBackActivity form = open(FeedBackActivity.class, null);
        ((TextView) form.findViewById(R.id.feedback_content_edit)).setText("下载太慢");
        // Clicking confirm sends the typed text. The form is then expected to show the toast and
        // to have called finish.
        form.findViewById(R.id.confirm_btn).performClick();
        StandIn.until(() -> "感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.isFinishing());
    }

    @Test
    public void compensationListsTheGamesAndAGameOpensItsPage() {
        standIn.signIn("asker");
        CompensationActivity list = open(CompensationActivity.class, null);
        StandIn.until(() -> text(list, R.id.game_name).equals("星海远征"));
        assertEquals(3, list.items.size());
        // findViewById(R.id.item) returns the first matching view, so the first game is clicked.
        // The intent it records is then used to build the game page.
        list.findViewById(R.id.item).performClick();
        CompensationGameActivity game = open(CompensationGameActivity.class, shadowOf(list).getNextStartedActivity());
        StandIn.until(() -> text(game, R.id.toolbar_title).equals("星海远征 补偿"));
    }

    @Test
    public void couponsShowUnderTabsTheFirstWithTheUnusedCount() {
        standIn.signIn("holder");
        CouponListActivity coupons = open(CouponListActivity.class, null);
        // Tab 0's title carries the unused count in parentheses, which is 1 here.
        StandIn.until(() -> "未使用(1)".equals(coupons.tabIndicator.getTitleView(0).getText().toString()));
        StandIn.until(() -> firstRow(coupons).equals("满50减5 全部游戏"));
    }

    @Test
    public void invitationShowsTheUsersInfoAndRollsItsMessages() {
        standIn.signIn("inviter");
        InvitationActivity invitation = open(InvitationActivity.class, null);
        // inviteInfo turning non-null marks the answer as arrived. The info text is then checked
        // as three newline-joined lines.
        StandIn.until(() -> invitation.inviteInfo != null);
        assertEquals("已获得优惠券 0 张\n已邀请好友 0 人\n还可邀请 10 人", text(invitation, R.id.invite_info));
        // idleFor moves the main looper's clock forward three seconds and runs every message due
        // by then, which is what advances the rolling message view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(invitation.rollMsgView.isShown());
        // The answer may come before or after the first tick, so the roll may start at either message.
        String shown = invitation.rollMsgView.getText().toString();
        // A second three-second step shows the other message. Comparing the two readings as sets
        // accepts either order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(new HashSet<>(Arrays.asList("用户张**邀请3位好友，获得15元代金券", "用户李**邀请1位好友，获得5元代金券")),
                new HashSet<>(Arrays.asList(shown, invitation.rollMsgView.getText().toString())));
    }

    @Test
    public void myPackagesListTheClaimedCodes() {
        standIn.signIn("gifter");
        // A one-element array lets the anonymous callback pass the code out, since a local it
        // captures must be effectively final.
        String[] code = {null};
        // Gift package 2 is claimed directly through the service, so the list has a row to show.
        // extra[0] is taken as the claimed code.
        ServiceLocator.get(CommentService.class).requestReceiveGiftPackage(null, "2", new ResultCallback(this) {
            @Override
            public void onResult(int c, String msg, Object... extra) {
                code[0] = (String) extra[0];
            }
        });
        StandIn.until(() -> code[0] != null);
        NormalActivity page = open(NormalActivity.class, NormalActivity.newIntent(RuntimeEnvironment.getApplication(), MyPackageFragment.class));
        // The expected row joins the package name and contents, a newline, and the code claimed
        // above.
        StandIn.until(() -> firstRow(page).equals("VIP礼包  钻石×50\n礼包码：" + code[0]));
    }

    @Test
    public void aPrizeShowsItsNameAndPoints() {
        // There is no sign-in here: the detail page is built for prize 2 from the extra alone.
        Intent intent = NormalActivity.newIntent(RuntimeEnvironment.getApplication(), CreditPrizeDetailFragment.class).putExtra("extra_prize_id", 2);
        NormalActivity detail = open(NormalActivity.class, intent);
        StandIn.until(() -> text(detail, R.id.title).equals("游戏周边礼盒"));
        assertEquals("5000积分", text(detail, R.id.credits));
    }
}
