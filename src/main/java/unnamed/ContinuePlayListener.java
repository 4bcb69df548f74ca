/*
 * Carries a video's URL and title from the warning dialog to the player. On a click it dismisses
 * the dialog, puts both values into an Intent for VideoPlayActivity, and starts it through
 * NavigationUtil.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.fenrelor.syb.client.game.VideoPlayActivity;
import com.fenrelor.syb.util.NavigationUtil;

/** "继续播放" on the mobile-data warning: plays the video anyway. */
public class ContinuePlayListener implements DialogInterface.OnClickListener {
    private final NavigationUtil navigation;
    private final Context context;
    private final String url;
    private final String title;

    public ContinuePlayListener(NavigationUtil navigation, Context context, String url, String title) {
        this.navigation = navigation;
        this.context = context;
        this.url = url;
        this.title = title;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("extra_video_play_url", url);
        intent.putExtra("extra_video_play_name", title);
        // which is never checked, so any button this listener is attached to continues playback.
        navigation.startActivity(context, intent);
    }
}
