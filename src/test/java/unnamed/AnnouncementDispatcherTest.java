/*
 * Tests the show limits kept by CatFishingService and the queue run by AnnouncementDispatcher,
 * after AppInitializer and SdkInitializer have set the app up. Announcements are built from JSON
 * through JsonParser. Each test records a showing, then asks isNeedShowAnnounce, and the
 * dispatcher test also walks the dialogs one by one as they show.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;

import com.fenrelor.syb.app.App;
import com.fenrelor.syb.model.H5AnnouncementInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** H5 game announcements: shown one after another in sort order, each no more often than its limit allows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnnouncementDispatcherTest {
    /**
     * A shorthand for limitType 0.
     */
    private static H5AnnouncementInfo info(int id, int sort, int showType, int limitTimes) {
        return info(id, sort, showType, 0, limitTimes);
    }

    private static H5AnnouncementInfo info(int id, int sort, int showType, int limitType, int limitTimes) {
        // The title is t followed by the id, so a shown dialog can be matched to its announcement.
        return JsonParser.getInstance().fromJson("{\"id\":" + id + ",\"sort\":" + sort + ",\"showType\":" + showType
                + ",\"limitType\":" + limitType + ",\"limitTimes\":" + limitTimes + ",\"title\":\"t" + id + "\"}", H5AnnouncementInfo.class);
    }

    @Test
    public void aDailyAnnouncementShowsAgainOnTheNextDay() {
        AppInitializer.init(RuntimeEnvironment.getApplication());
        SdkInitializer.init(RuntimeEnvironment.getApplication());
        CatFishingService service = ServiceLocator.get(CatFishingService.class);
        // id 4, sort 0, showType 1, limitType 1, limitTimes 1: the test expects one showing a day.
        H5AnnouncementInfo daily = info(4, 0, 1, 1, 1);
        service.recordAnnounceShowed(daily);
        assertFalse(service.isNeedShowAnnounce(daily));
        // Rewrites the stored record as millis:count, with a time 86,400,000 ms (24 h) ago and a
        // count of 1, so the single showing falls on the previous day.
        ResourceUtil.getPreferences("CommonInfoPref").edit()
                .putString("H5_ANNOUNCEMENT_SHOW_TIMES_id_4", (System.currentTimeMillis() - 86_400_000L) + ":1").commit();
        assertTrue(service.isNeedShowAnnounce(daily));
    }

    @Test
    public void showsInSortOrderOneAfterAnotherWithinTheirLimits() {
        AppInitializer.init(RuntimeEnvironment.getApplication());
        SdkInitializer.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        App.instance = new App();
        // The activity on top of App.instance.activityStack hosts the dialogs.
        App.instance.activityStack.push(activity);
        CatFishingService service = ServiceLocator.get(CatFishingService.class);
        // once (sort 0, limit 1) has already been shown and must be skipped. dialog (sort 1,
        // showType 5, limit 2) comes before popup (sort 2, showType 3, limit 1), so the expected
        // titles are t3 then t2.
        H5AnnouncementInfo once = info(1, 0, 1, 1), popup = info(2, 2, 3, 1), dialog = info(3, 1, 5, 2);
        service.recordAnnounceShowed(once);

        // The list is mutable and given out of sort order, so the order it comes out in is the
        // dispatcher's own.
        AnnouncementDispatcher.showAnnouncements(new ArrayList<>(Arrays.asList(popup, once, dialog)));
        List<CharSequence> titles = new ArrayList<>();
        // Takes the latest dialog, logs its title, dismisses it and idles the looper so the next
        // one can show; the loop stops when no dialog is showing.
        for (AlertDialog shown; (shown = ShadowAlertDialog.getLatestAlertDialog()) != null && shown.isShowing(); ) {
            titles.add(shadowOf(shown).getTitle());
            shown.dismiss();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList("t3", "t2"), titles);
        // popup's one showing is used up, while dialog's limit of 2 leaves one more.
        assertFalse(service.isNeedShowAnnounce(popup));
        assertEquals(true, service.isNeedShowAnnounce(dialog));
        // Clears the static App.instance so later tests do not see this activity stack.
        App.instance = null;
    }
}
