/*
 * Lists the user's downloaded games, loaded through CommentService and drawn by GameItemBinder
 * under the 我的下载 label. A DownLoadGameEventListener is registered with EventCenter for this
 * fragment in onCreate. updateDownloadGame redraws the rows of one game.
 */
package com.fenrelor.syb.client.myself.mygame;

import android.os.Bundle;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.base.EventCenter;

import java.util.LinkedHashMap;

import unnamed.CommentService;
import unnamed.DownLoadGameEventListener;
import unnamed.GameItemBinder;
import unnamed.ItemBinder;
import unnamed.ResultCallback;
import unnamed.ServerListFragment;
import unnamed.ServiceLocator;

/** The user's downloaded games; a game's row is redrawn when its download changes. */
public class DownLoadGameFragment extends ServerListFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventCenter.addHandlerWithSource(this, new DownLoadGameEventListener(this));
    }

    @Override
    public LinkedHashMap<Class<?>, ItemBinder<?, ?>> getClassProvider() {
        LinkedHashMap<Class<?>, ItemBinder<?, ?>> binders = new LinkedHashMap<>();
        binders.put(GameInfo.class, new GameItemBinder(getActivity(), "我的下载", false, true));
        return binders;
    }

    @Override
    public void load(ResultCallback callback) {
        ServiceLocator.get(CommentService.class).requestAllDownloadedGame(callback);
    }

    public void updateDownloadGame(int gameId) {
        // Scans the whole list and redraws every row with the matching id, so duplicates are all
        // refreshed; with no view it does nothing. Every item is cast to GameInfo, so the list
        // must hold only games.
        for (int i = 0; getView() != null && i < getDataList().size(); i++) {
            if (((GameInfo) getDataList().get(i)).getGameId() == gameId) getAdapter().notifyItemChanged(i);
        }
    }
}
