/*
 * Covers the booked-games list in three states: a guest; a signed-in user whose bookings are
 * injected as the answer to tag 32; and a round trip against StandIn, where a booking made on a
 * game's detail page is dropped again. open builds the fragment inside NormalActivity and idles
 * the main looper, so the fragment is attached before it is read.
 */
package com.fenrelor.syb.client.myself.mygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.fenrelor.syb.app.StandIn;
import com.fenrelor.syb.client.comm.NormalActivity;
import com.fenrelor.syb.client.game.NewGameDetailActivity;
import com.fenrelor.syb.model.AuthInfo;
import com.fenrelor.syb.model.BookingGameInfo;
import com.fenrelor.syb.model.UserExtraInfo;
import com.google.gson.reflect.TypeToken;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import unnamed.ApiResponse;
import unnamed.JsonParser;
import unnamed.PathRequest;
import unnamed.ServiceLocator;
import unnamed.UserManager;

/** The booked games: a guest sees one sign-in row; a user's bookings are split into online and not yet online; a booking is dropped through the server. */
@RunWith(RobolectricTestRunner.class)
public class UserBookedGameFragmentTest {
    @Rule
    public StandIn standIn = new StandIn();

    private static UserBookedGameFragment open() {
        NormalActivity activity = Robolectric.buildActivity(NormalActivity.class,
                NormalActivity.newIntent(RuntimeEnvironment.getApplication(), UserBookedGameFragment.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (UserBookedGameFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void guestGetsTheSignInRow() {
        // A null auth info makes the page a guest's. Its list then holds exactly one UnLogin row
        // instead of any bookings.
        ServiceLocator.get(UserManager.class).setAuthInfo(null);
        UserBookedGameFragment page = open();
        assertEquals(1, page.getDataList().size());
        assertTrue(page.getDataList().get(0) instanceof UserExtraInfo.UnLogin);
    }

    @Test
    public void bookingsAreGroupedOnlineFirst() {
        ServiceLocator.get(UserManager.class).setAuthInfo(JsonParser.getInstance().fromJson(
                "{\"userID\":\"7\",\"accessToken\":\"t\",\"expireTime\":4102444800000}", AuthInfo.class));
        UserBookedGameFragment page = open();
        // Game 2 has gameType 2 and game 1 has gameType 1. The expected list puts game 1's
        // GameInfo under the first header and game 2's whole BookingGameInfo under the second, so
        // the two groups hold different item kinds and the input order is reversed.
        List<BookingGameInfo> booked = JsonParser.getInstance().fromJson("[{\"gameInfo\":{\"gameId\":2,\"gameType\":2}},"
                + "{\"gameInfo\":{\"gameId\":1,\"gameType\":1}}]", new TypeToken<List<BookingGameInfo>>() {}.getType());
        page.onRequestSuccessOnUI(new ApiResponse(new PathRequest(32, "/", null, null), booked), 32);
        assertEquals(Arrays.asList("已上线", booked.get(1).getGameInfo(), "未上线", booked.get(0)), page.getDataList());
    }

    @Test
    public void bookingIsDroppedThroughTheServer() {
        standIn.signIn("booker");
        // Opening the detail with extra_set_follow_game set to true books game 104 as the page
        // comes up. followed turning true shows the booking is made.
        NewGameDetailActivity detail = Robolectric.buildActivity(NewGameDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewGameDetailActivity.class)
                .putExtra("extra_game_id", 104).putExtra("extra_set_follow_game", true)).setup().get();
        StandIn.until(() -> detail.followed);
        UserBookedGameFragment page = open();
        StandIn.until(() -> page.getDataList().size() == 2);
        // Index 1 is the booking itself; the group header sits at index 0.
        BookingGameInfo booked = (BookingGameInfo) page.getDataList().get(1);
        assertEquals(1, booked.getTotalLike());
        // Clicking follow again cancels the booking. The same BookingGameInfo object is then seen
        // with its status and like count changed, without reloading the list.
        detail.followButton.performClick();
        StandIn.until(() -> !booked.getUserBookingStatus());
        assertEquals(0, booked.getTotalLike());
        // Only a fresh requestData shows that the server no longer lists the booking, which leaves
        // the list empty.
        page.requestData();
        StandIn.until(() -> page.getDataList().isEmpty());
    }
}
