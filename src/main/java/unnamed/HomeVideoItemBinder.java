/*
 * Binds the home page's game video row and drives auto-play. onBindViewHolder fills the game info,
 * intro, cover thumbnail and player source. When the host is HomeActivity with its game list
 * fragment added, it also attaches a HomeVideoScrollListener to that list. playVisibleVideo walks
 * the list's children up to lastVisible and starts the first fully visible player that is idle or
 * in error; if it finds no fully visible player, it releases all players. currentVideo and
 * currentHolder record the last bound item and holder, and scrollListener holds the listener this
 * binder attached so that listener can be removed before a new one is added.
 */
package unnamed;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.BaseActivity;
import com.fenrelor.syb.client.game.GameListFragment;
import com.fenrelor.syb.client.home.HomeActivity;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.HomeGameVideoInfo;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.BannerGameInfoView;

public class HomeVideoItemBinder extends ItemBinder<HomeGameVideoInfo, HomeVideoItemBinder.VideoViewHolder> {

    public BaseActivity activity;
    public VideoViewHolder currentHolder;
    public HomeGameVideoInfo currentVideo;
    public RecyclerView.OnScrollListener scrollListener;
    public int firstVisible;
    public int lastVisible;
    public int lastCompletelyVisible;

    public HomeVideoItemBinder(BaseActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_home_game_video, parent, false);
        // Each holder created registers another HomeVideoEventHandler with the activity as its
        // source.
        EventCenter.addHandlerWithSource(activity, new HomeVideoEventHandler(this));
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, @NonNull HomeGameVideoInfo item) {
        // Rebinding the same item object, compared by identity, is skipped, so the player is not
        // set up again for it.
        if (currentVideo != null && currentVideo == item) {
            return;
        }
        currentVideo = item;
        // When the item has no game, currentVideo still changes but currentHolder keeps its old
        // value.
        if (item != null && item.getGameItemInfo() != null && item.getGameItemInfo().getGameInfo() != null) {
            currentHolder = holder;
            final GameInfo gameInfo = item.getGameItemInfo().getGameInfo();
            holder.gameInfoView.bindGameInfo(gameInfo, activity, "首页视频");
            holder.setGameId(gameInfo.getGameId());
            if (gameInfo != null) {
                GameViewHelper.bind(activity, holder, gameInfo);
            }
            String videoUrl = gameInfo.getVideoUrl();
            if (!StringUtil.isEmpty(gameInfo.getVideoUrl())) {
                if (gameInfo.getVideoUrl().contains("https")) {
                    videoUrl = gameInfo.getVideoUrl().replace("https", "http");
                }
                // The intro, thumbnail and player are set only when the game has a video URL;
                // without one the holder keeps whatever it showed before.
                holder.introView.setText(gameInfo.getGameShortIntroduction());
                if (!StringUtil.isEmpty(gameInfo.getGameCover())) {
                    holder.videoPlayer.thumbImageView.setVisibility(View.VISIBLE);
                    ServiceLocator.get(IImageLoader.class).loadGameIcon(activity, ImageUrlUtil.buildThumbnailUrl(720, 70, gameInfo.getGameCover()), holder.videoPlayer.thumbImageView);
                } else {
                    // INVISIBLE rather than GONE keeps the thumbnail's space in the layout.
                    holder.videoPlayer.thumbImageView.setVisibility(View.INVISIBLE);
                }
                holder.videoPlayer.setUp(videoUrl, JZVideoPlayer.SCREEN_WINDOW_LIST, gameInfo.getGameName());
                // Only added when the host is HomeActivity with its game list fragment added. Each
                // such bind replaces the scroll listener the last one added.
                if (activity instanceof HomeActivity && ((HomeActivity) activity).getGameListFragment().isAdded()) {
                    RecyclerView list = ((GameListFragment) ((HomeActivity) activity).getGameListFragment()).getRecycleView();
                    if (scrollListener != null) list.removeOnScrollListener(scrollListener);
                    scrollListener = new HomeVideoScrollListener(this, gameInfo);
                    list.addOnScrollListener(scrollListener);
                }
            }
        }
    }

    /**
     * Scans children 0 to lastVisible and stops at the first video player that is fully visible.
     * With no layout manager, or no fully visible player, control falls through to
     * JZVideoPlayer.releaseAllVideos().
     */
    public final void playVisibleVideo(RecyclerView recyclerView, String gameName) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        for (int i = 0; i <= lastVisible; i++) {
            // getChildAt indexes the currently attached child views, so i counts from the first
            // attached row, not from adapter position 0.
            if (layoutManager != null && layoutManager.getChildAt(i) != null && layoutManager.getChildAt(i).findViewById(R.id.video_player) != null) {
                JZVideoPlayerStandard player = layoutManager.getChildAt(i).findViewById(R.id.video_player);
                Rect localRect = new Rect();
                player.getLocalVisibleRect(localRect);
                int h = player.getHeight();
                // A player counts as fully visible when its local visible rectangle spans from 0
                // to its full height; a partly clipped player is skipped.
                if (localRect.top == 0 && localRect.bottom == h) {
                    //说明item完全展现出来
                    if (player.currentState == JZVideoPlayer.CURRENT_STATE_NORMAL || player.currentState == JZVideoPlayer.CURRENT_STATE_ERROR) {
                        pauseVideo();
                        Analytics.onEvent("event_home_video_play", gameName);
                        // Playback starts by clicking the player's own start button, the same path
                        // a user tap takes.
                        player.startButton.performClick();
                    }
                    // Returns at the first fully visible player, even when its state did not
                    // trigger playback, so releaseAllVideos() is not reached.
                    return;
                } else {
                    continue;
                }
            }
        }
        //若有正在播放的视频，暂停全部视频
        JZVideoPlayer.releaseAllVideos();
    }

    public final void pauseVideo() {
    }

    /**
     * Holds the three views of one video row, looked up once at creation, plus the bound game's
     * id.
     */
    static class VideoViewHolder extends BaseViewHolder {
        public int gameId;
        public BannerGameInfoView gameInfoView;
        public JZVideoPlayerStandard videoPlayer;
        public TextView introView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            gameInfoView = itemView.findViewById(R.id.game_info);
            videoPlayer = itemView.findViewById(R.id.video_player);
            introView = itemView.findViewById(R.id.game_intro);
        }

        public void setGameId(int gameId) {
            this.gameId = gameId;
        }
    }
}
