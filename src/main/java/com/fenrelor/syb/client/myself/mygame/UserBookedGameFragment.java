/*
 * Shows the user's booked games as a lazily loaded list, grouped into released and unreleased
 * sections. onCreateViewLazy installs an empty view, starts the refresh indicator and calls
 * requestData. For a logged-in user, requestData asks UserManager for the booked games; a success
 * callback with request id 32 is then handed to updateData, which rebuilds the shared data list. A
 * guest instead gets a single UnLogin row. getClassProvider maps each row class to the binder that
 * draws it, and two EventCenter handlers are registered with this fragment as their source.
 */
package com.fenrelor.syb.client.myself.mygame;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.BookingGameInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.UserExtraInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.xiyue.ayzw.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BookedGameAttentionListener;
import unnamed.DialogUtil;
import unnamed.GameInfoBinder;
import unnamed.BookedGameBinder;
import unnamed.ServiceLocator;
import unnamed.RequestData;
import unnamed.ApiResponse;
import unnamed.StringBinder;
import unnamed.ItemBinder;
import unnamed.UnLoginBinder;
import unnamed.AppInitializer;
import unnamed.Analytics;
import unnamed.BookedGameFollowListener;
import unnamed.UserManager;
import unnamed.UserStateListener;

/**
 * 用户预约的游戏Fragment
 */
public class UserBookedGameFragment extends SimpleMultiTypeListFragment {
	//未上线游戏列表
	public List<BookingGameInfo> unreleasedGames;
	/**
	 * 根据预约状态跳转到游戏详情
	 */
	public final void followGame(BookingGameInfo bookingGameInfo){
		// A null booking returns without navigating.
		if (bookingGameInfo == null)
			return;
		// Assumes every booking carries a non-null GameInfo.
		int gameId = bookingGameInfo.getGameInfo().getGameId();
		// The last argument to toNewGameDetail is true only when the user has not booked the game,
		// and false once it is booked.
		if (!bookingGameInfo.getUserBookingStatus()){
			//未预约
			NavigationUtil.getInstance().toNewGameDetail(getActivity() ,gameId,true);
		}else {
			//已预约
			NavigationUtil.getInstance().toNewGameDetail(getActivity() ,gameId,false);
		}


	}

	@Override
	public FrameLayout.LayoutParams generateDefaultParams() {
		// Wrap-content params centred in the FrameLayout parent.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		return params;
	}

	@Override
	public int getLayoutResId() {
		return com.fenrelor.syb.R.layout.view_full_list;
	}

	@NonNull
	@Override
	public LinkedHashMap<Class<?>, ItemBinder<?, ?>> getClassProvider() {
		// Keys are the runtime classes of rows in the data list. The LinkedHashMap keeps them in
		// insertion order.
		LinkedHashMap<Class<?>, ItemBinder<?, ?>> classes = new LinkedHashMap<>();
		// String rows are the section headers "已上线" and "未上线" that updateData inserts.
		classes.put(String.class, new StringBinder());
		BookedGameBinder bookedGameBinder = new BookedGameBinder(getActivity());
		// The attention listener holds this fragment, so it can call back into it, for example
		// into followGame.
		bookedGameBinder.setAttentionListener(new BookedGameAttentionListener(this));
		classes.put(BookingGameInfo.class, bookedGameBinder);
		classes.put(UserExtraInfo.UnLogin.class, new UnLoginBinder());
		// GameInfo rows are the released games pulled out of their bookings by updateData. They
		// are drawn with the fixed label "已预约".
		classes.put(GameInfo.class, new GameInfoBinder(getActivity(),"已预约"));
		return classes;
	}

	@Override
	public TTDataListView obtainTTDataList(View contentView) {
		return contentView.findViewById(R.id.recycler_view);
	}

	@Override
	public boolean needLazyLoad() {
		// Lazy loading is on; list setup and the first request happen in onCreateViewLazy.
		return true;
	}

	/**
	 * Left empty, so becoming visible again does not reload the list.
	 */
	@Override
	public void onVisibleNotFirst() {

	}

	@Override
	public void onCreateViewLazy(@Nullable Bundle savedInstanceState) {
		super.onCreateViewLazy(savedInstanceState);
		// Registers a listener for user state events, with this fragment as the source.
		EventCenter.addHandlerWithSource(this,new UserStateListener(this));
		TextView textView = new TextView(getContext());
		// setCompoundDrawables draws a drawable at its own bounds. Without the setBounds call on
		// the next line, the icon would have zero size.
		Drawable drawable = getActivity().getResources().getDrawable(com.fenrelor.syb.R.drawable.ic_fail);
		drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
		textView.setCompoundDrawables(null,drawable,null,null);
		textView.setText("暂无预约");
		textView.setTextColor(AppInitializer.getColor(com.fenrelor.syb.R.color.gray_bbbbbb));
		textView.setTextSize(15f);
		// Converts 17dp to pixels for the gap between the icon and the text.
		textView.setCompoundDrawablePadding(DialogUtil.dpToPx(getActivity(),17f));
		textView.setGravity(Gravity.CENTER);
		setEmptyView(textView ,false);
		// Shows the refresh indicator before the request. Both the guest branch and the response
		// handling end it later.
		startRefresh();
		requestData();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// This handler is registered in onViewCreated, unlike the lazily registered user state
		// handler.
		EventCenter.addHandlerWithSource(this,new BookedGameFollowListener(this));
	}

	@Override
	public void onListRefresh(List dataList) {
		// Pull-to-refresh ignores the passed list and re-runs requestData.
		requestData();
	}

	@Override
	public void onRequestSuccessOnUI(@NonNull ApiResponse apiResponse, int requestId) {
		super.onRequestSuccessOnUI(apiResponse, requestId);
		// Only request id 32 is handled here; other responses go no further than the superclass.
		if (requestId == 32){
			// Unchecked cast. A wrong element type would surface inside updateData, within the
			// try.
			List<BookingGameInfo> gameInfos = (List<BookingGameInfo>) apiResponse.getData();
			// If grouping throws, for example on a booking with a null GameInfo, the list falls
			// back to the same null passed for an empty response.
			try {
				updateData(gameInfos);

			}catch (Exception e){
				setDataListAndRefresh(null);
			}

		}
	}

	@Override
	public void onRequestFailureOnUI(@NonNull RequestData requestData, int requestId) {
		super.onRequestFailureOnUI(requestData, requestId);
		// The failure toast is shown only for request id 32.
		if (requestId == 32)
			DialogUtil.showToast(getContext(),"加载失败，请重试");
	}

	/**
	 * 将预约列表按已上线和未上线分组显示
	 * @param list
	 */
	private void updateData(List<BookingGameInfo> list) {
		// Null and empty responses both pass null to setDataListAndRefresh instead of building
		// sections.
		if (list == null || list.isEmpty()) {
			setDataListAndRefresh(null);
		} else {
			List<GameInfo> onLineGameInfoList = new ArrayList<>();
			// Replaced on each update, so it only ever holds the unreleased bookings from the
			// latest response.
			unreleasedGames = new ArrayList<>();
			for (BookingGameInfo bookingGameInfo : list) {
				// Example: bookings [A released, B unreleased, C released] become ["已上线",
				// A.gameInfo, C.gameInfo, "未上线", B].
				if (bookingGameInfo.getGameInfo().isOnlineGameType()) {
					onLineGameInfoList.add(bookingGameInfo.getGameInfo());
				}else {
					unreleasedGames.add(bookingGameInfo);

				}
			}
			// The list is cleared first, so repeated refreshes do not duplicate headers or rows.
			getDataList().clear();
			// A header is added only when its section has at least one game.
			if (!onLineGameInfoList.isEmpty()) {
				getDataList().add("已上线");
				getDataList().addAll(onLineGameInfoList);
			}
			if (!unreleasedGames.isEmpty()) {
				getDataList().add("未上线");
				getDataList().addAll(unreleasedGames);
			}
			onDataChanged();
		}
	}

	public void requestData() {
		UserManager userManager = ServiceLocator.getService(UserManager.class);
		// Only logged-in users trigger a network request.
		if (!userManager.isGuest()) {
			userManager.requestUserBookedGame();
		}else {
			// No request is made for a guest, so the refresh ends at once. The list is then
			// replaced with one UnLogin row.
			notifyRefreshFinish();
			getDataList().clear();
			getDataList().add(new UserExtraInfo.UnLogin());
			onDataChanged();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Page start and end are reported in pairs under myTag, in onResume and onPause.
		Analytics.onPageStart(getContext() ,myTag);
	}

	@Override
	public void onPause() {
		super.onPause();
		Analytics.onPageEnd(getContext(),myTag);
	}
}
