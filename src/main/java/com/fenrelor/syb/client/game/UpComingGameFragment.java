/*
 * Fetches /game/upcoming each time its view is made and shows the result in one RecyclerView
 * through GameListAdapter, with the bookable games first and the ranked games after them. An
 * UpComingFollowEventListener is registered in onCreate with this fragment as its source to
 * receive booking changes. Each reply fills rankGameInfo, bookingGameList and the shared itemList,
 * and the adapter is refreshed with that list.
 */
package com.fenrelor.syb.client.game;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.app.toolbar.fragment.BaseFragment;
import com.fenrelor.syb.model.BookingGameInfo;
import com.fenrelor.syb.model.UpComingRankInfo;
import com.fenrelor.syb.util.base.EventCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.DialogUtil;
import unnamed.GameListAdapter;
import unnamed.PathRequest;
import unnamed.RequestManager;
import unnamed.ResultCallback;
import unnamed.UpComingFollowEventListener;

/** 新游: the games open for booking, then the most booked (tag 1504, /game/upcoming); bookings update live. */
public class UpComingGameFragment extends BaseFragment {
    /**
     * It starts empty and is replaced only when a reply carries a booking list, so a reply without
     * one reuses the previous list.
     */
    public List<BookingGameInfo> bookingGameList = new ArrayList<>();
    public UpComingRankInfo rankGameInfo;
    public GameListAdapter adapter;
    /**
     * The list is final and reused: each reply clears and refills it before handing it to the
     * adapter.
     */
    public final List<Object> itemList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventCenter.addHandlerWithSource(this, new UpComingFollowEventListener(this));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter = new GameListAdapter(inflater.getContext()));
        RequestManager.getInstance().send(new PathRequest(1504, "/game/upcoming", UpComingRankInfo.class, new HashMap<>(), new ResultCallback(this) {
            @Override
            public void onResult(int code, String msg, Object... extra) {
                // The reply may come after the view is gone; nothing is then stored or shown.
                if (getView() == null) return;
                if (code != 0) {
                    DialogUtil.showError(getActivity(), code, msg);
                    return;
                }
                rankGameInfo = (UpComingRankInfo) extra[0];
                if (rankGameInfo == null) return;
                if (rankGameInfo.getBookingGameList() != null) bookingGameList = rankGameInfo.getBookingGameList();
                itemList.clear();
                itemList.addAll(bookingGameList);
                // For example, 2 bookable and 5 ranked games give 7 rows, with the 2 bookable ones
                // at the top.
                if (rankGameInfo.getRankGameList() != null) itemList.addAll(rankGameInfo.getRankGameList());
                adapter.refresh(itemList);
            }
        }));
        return list;
    }
}
