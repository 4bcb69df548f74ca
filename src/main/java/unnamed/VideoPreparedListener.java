/*
 * A single shared listener applied once the player is prepared: it turns looping on and sets both
 * channels to volume zero.
 */
package unnamed;

import android.media.MediaPlayer;

/** A splash video plays silently and loops until the splash closes. */
public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public static final VideoPreparedListener INSTANCE = new VideoPreparedListener();

    @Override
    public void onPrepared(MediaPlayer player) {
        player.setLooping(true);
        player.setVolume(0f, 0f);
    }
}
