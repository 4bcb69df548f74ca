/*
 * Base for list pages fed by a single request. onViewCreated and each pull call onListRefresh,
 * which sends load with a callback. The callback ends the refresh, then hands the data to onLoaded
 * or shows the error.
 */
package unnamed;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * A list page whose rows come from one server answer: asked for when the page shows and on every pull;
 * the answer replaces the rows (onLoaded), a failure is shown.
 */
public abstract class ServerListFragment extends SimpleMultiTypeListFragment<BaseToolbar> {
    /**
     * The Gson type of a List<GameInfo>, for subclasses whose answer is a game list.
     */
    public static final Type GAME_LIST = new TypeToken<List<GameInfo>>() {}.getType();

    /** Sends the page's request; its answer goes to callback. */
    public abstract void load(ResultCallback callback);

    public void onLoaded(Object data) {
        // data must be a List; setDataListAndRefresh replaces the rows with it.
        setDataListAndRefresh((List) data);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_full_list;
    }

    @Override
    public TTDataListView obtainTTDataList(View root) {
        return root.findViewById(com.xiyue.ayzw.R.id.recycler_view);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setEmptyView("暂无数据");
        // Shows the refreshing state, then loads straight away, so the first load needs no pull.
        startRefresh();
        onListRefresh(getDataList());
    }

    @Override
    public void onListRefresh(List list) {
        // The list argument is ignored, and each call sends a new request.
        load(new ResultCallback(this) {
            @Override
            public void onResult(int code, String msg, Object... extra) {
                // An answer that arrives after the view is gone is dropped, so nothing touches a
                // destroyed view.
                if (getView() == null) return;
                // Ends the refresh for success and failure alike, before the result is handled.
                notifyRefreshFinish();
                if (code == 0) onLoaded(extra[0]);
                else DialogUtil.showError(getActivity(), code, msg);
            }
        });
    }
}
