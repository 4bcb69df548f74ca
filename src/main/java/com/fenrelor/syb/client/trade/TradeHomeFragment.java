/*
 * Builds the trade home view in code and fills it from the server. onCreateView lays out two
 * sub-tab entries, a RecyclerView for goods on sale and a recycle panel with two entries.
 * onViewCreated selects the sub-tab from the hosting HomeActivity, binds TradeTabBinder to the
 * activity's trade tab, registers a row binder and sends request 1703. The returned list replaces
 * the adapter's items. showSubTab is the one switch between the list and the recycle panel.
 */
package com.fenrelor.syb.client.trade;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.BaseFragment;
import com.fenrelor.syb.client.home.HomeActivity;
import com.fenrelor.syb.model.RecycleOrderInfo;
import com.fenrelor.syb.model.TradeGameInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import unnamed.HomeCellsBinder;
import unnamed.MultiTypeAdapter;
import unnamed.PathRequest;
import unnamed.RequestCallbackBase;
import unnamed.RequestManager;
import unnamed.TradePage;
import unnamed.TradeTabBinder;

/**
 * 交易 (a home tab, the trade home page): sub-tab 0 the accounts on sale (tag 1703, /trade/product_list), a row
 * opening the product; sub-tab 1 account recycle. The home screen's extra_trade_select_tab picks the sub-tab.
 */
public class TradeHomeFragment extends BaseFragment {
    /**
     * list and recycle are created in onCreateView and read by showSubTab, so showSubTab must not
     * run before the view exists.
     */
    public RecyclerView list;
    private LinearLayout recycle;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout subTabs = new LinearLayout(context);
        addEntry(subTabs, "在售账号", v -> showSubTab(0));
        addEntry(subTabs, "账号回收", v -> showSubTab(1));
        root.addView(subTabs);
        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        // In the vertical root, the list fills the height below the tabs. When the list is GONE,
        // the recycle panel added after it takes its place.
        root.addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        recycle = new LinearLayout(context);
        recycle.setOrientation(LinearLayout.VERTICAL);
        // Opens recycle confirm with a fresh, empty RecycleOrderInfo.
        addEntry(recycle, "回收账号", v -> NavigationUtil.getInstance().toRecycleConfirmFragment(getActivity(), new RecycleOrderInfo()));
        addEntry(recycle, "回收记录", v -> NavigationUtil.getInstance().toRecycleRecordFragment(getActivity()));
        root.addView(recycle);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the hosting activity to be HomeActivity. A value other than 0 or 1
        // hides both panels: 2, for example, leaves only the sub-tab entries showing.
        showSubTab(((HomeActivity) getActivity()).tradeSelectTab);
        // home_tab_trade is looked up in the activity's layout, not in this fragment's view, and
        // bound together with the list and Trade_home_tab.
        new TradeTabBinder(TradePage.Trade_home_tab, list).bind(getActivity().findViewById(R.id.home_tab_trade));
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        // Each TradeGameInfo becomes one row with a single cell: the title, two spaces, then ¥ and
        // the price, so a price of 30 ends in ¥30. A tap passes the inventory ID as a String,
        // matching ProductDetailActivity's string extra, along with the game ID.
        adapter.register(TradeGameInfo.class, new HomeCellsBinder<TradeGameInfo>(getActivity()) {
            @Override
            public void addCells(LinearLayout row, TradeGameInfo product) {
                addCell(row, null, 0, product.getTitle() + "  ¥" + product.getPrice(),
                        v -> NavigationUtil.getInstance().toProductDetailActivity(activity, String.valueOf(product.getInventoryID()), product.getGameID()));
            }
        });
        list.setAdapter(adapter);
        // The TypeToken keeps the List<TradeGameInfo> element type at runtime for parsing. The
        // parameter map is empty.
        RequestManager.getInstance().send(new PathRequest(1703, "/trade/product_list", new TypeToken<List<TradeGameInfo>>() {}.getType(), new HashMap<>(), new RequestCallbackBase(this) {
            @Override
            public void onSuccess(int code, String msg, Object... extra) {
                // Replaces the items rather than appending to them, and notifyDataSetChanged
                // redraws every row.
                adapter.setItems((List<?>) extra[0]);
                adapter.notifyDataSetChanged();
            }
        }));
    }

    public void showSubTab(int tab) {
        // Exactly one of the two panels is visible for tab 0 or 1.
        list.setVisibility(tab == 0 ? View.VISIBLE : View.GONE);
        recycle.setVisibility(tab == 1 ? View.VISIBLE : View.GONE);
    }

    private void addEntry(LinearLayout parent, String text, View.OnClickListener listener) {
        TextView entry = new TextView(parent.getContext());
        entry.setText(text);
        // Padding is 24 raw pixels, not dp, so its visual size varies with screen density.
        entry.setPadding(24, 24, 24, 24);
        entry.setOnClickListener(listener);
        parent.addView(entry);
    }
}
