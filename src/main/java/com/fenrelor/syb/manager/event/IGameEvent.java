/*
 * Groups the game-related event interfaces. For now it holds only the download callbacks, which
 * identify a game by its id, except onGameDownloadRestart, which takes the whole GameDownloadInfo.
 */
package com.fenrelor.syb.manager.event;

import com.fenrelor.syb.model.GameDownloadInfo;

/** Game events, sent through EventCenter. */
public interface IGameEvent {
    /** A game download's progress, by game id. */
    interface IGameDownloadEvent {
        void onGameDownloadSuccess(int gameId);

        /**
         * Besides the game id, a failure carries a numeric code, a reason and a message.
         */
        void onGameDownloadFailure(int gameId, int code, int reason, String message);

        /**
         * progress is a float, and speed and size come as display strings.
         */
        void onGameDownloadProgress(int gameId, float progress, String speed, String size);

        void onGameDownloadPause(int gameId);

        void onGameDownloadRestart(GameDownloadInfo info);

        void onGameDownloadStateChange(int gameId);
    }
}
