/*
 * Exercises the rebate flow: the application form's checks; the records split by status across the
 * fragments of RebateRecordListActivity; the played-game list and its sub-accounts leading to the
 * form; and a full submit with a back-press. Forms are driven either through their listeners
 * directly or through the real dialogs. The paging test seeds records by posting applications over
 * HTTP to the StandIn server. firstChildAccount ties expected sub-account ids to the signed-in
 * user id, and open asserts that an intent targets the expected class before building it.
 */
package com.fenrelor.syb.client.myself.rebaterecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.StandIn;
import com.fenrelor.syb.client.comm.NormalActivity;
import com.fenrelor.syb.model.AuthInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import unnamed.ApplyTypeSelectListener;
import unnamed.ChargeDateSetListener;
import unnamed.JsonParser;
import unnamed.MultiTypeAdapter;
import unnamed.ServiceLocator;
import unnamed.UserManager;

/** Rebates: the records by status, picking a played game and its sub-account, and the form, checked field by field. */
@RunWith(RobolectricTestRunner.class)
public class RebateInfoEditFragmentTest {
    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void formReportsTheFirstMissingFieldInOrder() {
        // Auth info is set directly rather than through a sign-in, because no request is needed:
        // each click below stops at a validation toast, and the form is never submitted.
        ServiceLocator.get(UserManager.class).setAuthInfo(JsonParser.getInstance().fromJson(
                "{\"userID\":\"7\",\"accessToken\":\"t\",\"expireTime\":4102444800000}", AuthInfo.class));
        Intent intent = NormalActivity.newIntent(RuntimeEnvironment.getApplication(), RebateInfoEditFragment.class)
                .putExtra("extra_game_id", 103).putExtra("extra_child_user_id", 9);
        NormalActivity activity = Robolectric.buildActivity(NormalActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RebateInfoEditFragment form = (RebateInfoEditFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals(103, form.gameId);
        TextView submit = form.requireView().findViewById(R.id.confirm_btn);
        // Fields are checked in a fixed order, and only the first missing one is reported: server
        // name, role name, charge date, then activity type. Filling each field moves the toast on
        // to the next.
        submit.performClick();
        assertEquals("请输入区服", ShadowToast.getTextOfLatestToast());
        ((EditText) form.requireView().findViewById(R.id.etGameServerName)).setText("1服");
        submit.performClick();
        assertEquals("请输入角色名", ShadowToast.getTextOfLatestToast());
        ((EditText) form.requireView().findViewById(R.id.etGameRoleName)).setText("小明");
        submit.performClick();
        assertEquals("请选择充值日期", ShadowToast.getTextOfLatestToast());
        // onDateSet takes a zero-based month, as DatePickerDialog does, so month 2 is shown as 03,
        // giving 2024-03-05.
        new ChargeDateSetListener(form).onDateSet(null, 2024, 2, 5);
        assertEquals("2024-03-05", ((TextView) form.requireView().findViewById(R.id.tvChargeTime)).getText().toString());
        submit.performClick();
        assertEquals("请选择活动", ShadowToast.getTextOfLatestToast());
        // Choosing type 3 both sets applyType to 3 and shows that type's label.
        new ApplyTypeSelectListener(form).invoke(3);
        assertEquals("累计充值返利", ((TextView) form.requireView().findViewById(R.id.tvApplyType)).getText().toString());
        assertEquals(3, form.applyType);
    }

    @Test
    public void recordsShowTheirStatusPageByPageAndApplyPicksAGame() throws Exception {
        standIn.signIn("amy");
        // Twenty-one applications are posted, one more than the first page holds, with server
        // names S0 to S20 so the rows can be told apart.
        for (int i = 0; i < 21; i++) {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + standIn.server.getPort() + "/anchor_channel/apply_rebate?gameId=101&childUserId="
                    + firstChildAccount() + "&serverName=S" + i + "&roleName=r&rechargeDate=2024-03-05&applyType=1").openConnection();
            // The signed-in user's token goes in the accessToken header. Each reply must begin
            // with code 0.
            c.setRequestProperty("accessToken", ServiceLocator.get(UserManager.class).getAuthInfo().getAccessToken());
            assertTrue(new String(c.getInputStream().readAllBytes()).startsWith("{\"code\":0"));
        }
        RebateRecordListActivity a = Robolectric.buildActivity(RebateRecordListActivity.class).setup().get();
        // Fragment 0 is the pending list; the list at fragment 1 must stay empty after these
        // applications.
        RebateRecordListFragment pending = (RebateRecordListFragment) a.getSupportFragmentManager().getFragments().get(0);
        MultiTypeAdapter rows = pending.getAdapter();
        StandIn.until(() -> rows.getItemCount() == 21); // 20 and the footer
        // findViewById on the list view finds the first row, which is S20, the last one posted.
        assertEquals("S20 r · 2024-03-05", text(pending.getDataListView(), R.id.game_intro));
        assertEquals("首充返利", text(pending.getDataListView(), R.id.game_button));
        assertEquals(0, ((RebateRecordListFragment) a.getSupportFragmentManager().getFragments().get(1)).getDataList().size());
        // The first load-more fetches the 21st record. The second finds no further page, after
        // which the adapter counts 21 again: 21 rows and no footer, against 20 rows plus the
        // footer before.
        pending.onLoadMoreRequested();
        StandIn.until(() -> pending.getDataList().size() == 21);
        pending.onLoadMoreRequested();
        StandIn.until(() -> rows.getItemCount() == 21); // no more pages: the footer goes
        pending.requireView().findViewById(R.id.btnToApply).performClick();
        // The apply button starts NormalActivity, naming RebateSelectGameListFragment in
        // extra_fragment_class.
        assertEquals(RebateSelectGameListFragment.class.getName(), shadowOf(a).getNextStartedActivity().getStringExtra("extra_fragment_class"));
    }

    @Test
    public void aPlayedGameThenOneOfItsSubAccountsLeadToTheForm() {
        standIn.signIn("amy");
        NormalActivity games = open(NormalActivity.class, NormalActivity.newIntent(RuntimeEnvironment.getApplication(), RebateSelectGameListFragment.class));
        RebateSelectGameListFragment gameList = (RebateSelectGameListFragment) games.getSupportFragmentManager().getFragments().get(0);
        // amy's played-game list holds two entries, and its first row is read through
        // findViewById.
        StandIn.until(() -> gameList.getDataList().size() == 2);
        assertEquals("星海远征", text(gameList.getDataListView(), R.id.game_name));
        gameList.getDataListView().findViewById(R.id.item).performClick();
        NormalActivity accounts = open(NormalActivity.class, shadowOf(games).getNextStartedActivity());
        // The count is looked up from the decor view, so it is found anywhere in the window.
        StandIn.until(() -> "2个子账号".equals(text(accounts.getWindow().getDecorView(), R.id.tv_sub_account_num)));
        accounts.findViewById(R.id.btnToNext).performClick();
        // Pressing next with no row picked only shows a toast and starts nothing.
        assertEquals("请选择一个子账户", ShadowToast.getTextOfLatestToast());
        RebateSelectSubAccountFragment accountList = (RebateSelectSubAccountFragment) accounts.getSupportFragmentManager().getFragments().get(0);
        // Row 1 is the second sub-account, so the form is started with firstChildAccount() + 1,
        // while game id 101 carries over from the chosen game.
        accountList.getDataListView().getRecyclerView().getChildAt(1).performClick();
        accounts.findViewById(R.id.btnToNext).performClick();
        Intent form = shadowOf(accounts).getNextStartedActivity();
        assertEquals(101, form.getIntExtra("extra_game_id", 0));
        assertEquals(firstChildAccount() + 1, form.getIntExtra("extra_child_user_id", 0));
    }

    @Test
    public void noPlayedGamesShowsSo() {
        // Replacing rebatePlayedGames with an empty list before sign-in leaves the played-game
        // list with no rows.
        standIn.server.data.put("rebatePlayedGames", List.of());
        standIn.signIn("amy");
        NormalActivity games = open(NormalActivity.class, NormalActivity.newIntent(RuntimeEnvironment.getApplication(), RebateSelectGameListFragment.class));
        ViewGroup page = (ViewGroup) ((RebateSelectGameListFragment) games.getSupportFragmentManager().getFragments().get(0)).getDataListView().getParent();
        // The empty text is taken to be the last child of the list view's parent.
        TextView empty = (TextView) page.getChildAt(page.getChildCount() - 1);
        StandIn.until(() -> empty.isShown());
        assertEquals("暂无玩过游戏", empty.getText().toString());
    }

    @Test
    public void anApplicationIsSubmittedAndShownAsPendingAndBackAsksFirst() {
        standIn.signIn("amy");
        NormalActivity a = open(NormalActivity.class, NormalActivity.newIntent(RuntimeEnvironment.getApplication(), RebateInfoEditFragment.class)
                .putExtra("extra_game_id", 101).putExtra("extra_child_user_id", firstChildAccount()));
        ((EditText) a.findViewById(R.id.etGameServerName)).setText("1服");
        ((EditText) a.findViewById(R.id.etGameRoleName)).setText("小明");
        // The date goes through the real DatePickerDialog; updateDate is also zero-based, so 2024,
        // 2, 5 shows as 2024-03-05.
        a.findViewById(R.id.llChargeTime).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2024, 2, 5);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        a.findViewById(R.id.llApplyType).performClick();
        // The activity-type dialog is a fragment, and idling commits it so that it can be found by
        // its tag.
        shadowOf(Looper.getMainLooper()).idle();
        SelectActTypeDialog types = (SelectActTypeDialog) a.getSupportFragmentManager().findFragmentByTag("SelectActTypeDialog");
        ((RecyclerView) types.getView().findViewById(R.id.typeList)).getChildAt(2).performClick();
        a.findViewById(R.id.confirm_btn).performClick();
        StandIn.until(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the success toast, the form starts the record list. That recorded intent is
        // replayed, and open checks that it names RebateRecordListActivity.
        RebateRecordListActivity records = open(RebateRecordListActivity.class, shadowOf(a).getNextStartedActivity());
        RebateRecordListFragment pending = (RebateRecordListFragment) records.getSupportFragmentManager().getFragments().get(0);
        StandIn.until(() -> pending.getDataList().size() == 1);
        assertEquals("1服 小明 · 2024-03-05", text(pending.getDataListView(), R.id.game_intro));
        assertEquals("累计充值返利", text(pending.getDataListView(), R.id.game_button));

        // Pressing back on the form asks before leaving, and confirming the dialog's positive
        // button finishes the activity.
        a.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("返回将重新填写信息，确定要返回吗", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    /** The signed-in user's first sub-account: the stand-in numbers them from the user id times 100. */
    private static int firstChildAccount() {
        // For a user id of 7, this gives 7 * 100 + 1 = 701. parseInt throws if the signed-in id is
        // not numeric.
        return Integer.parseInt(ServiceLocator.get(UserManager.class).getAuthInfo().getUserID()) * 100 + 1;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // A wrong target fails here, before a screen is built from the intent; an intent without a
        // component throws at getComponent().getClassName().
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(View root, int id) {
        // Unlike MinePagesTest's helpers, this one throws if the view is missing. Given a list
        // view as root, it reads the field of the first row that has it.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
