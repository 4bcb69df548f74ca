/*
 * A ServerListFragment whose load sends one request, tagged 1505, to /act/game_task_list with no
 * parameters and the response type List<ActivityInfo>, reporting through the callback it receives.
 * getClassProvider maps ActivityInfo rows to TaskItemBinder, which shows each task's title and
 * attaches a GameTaskClickListener built from the binder and the item.
 */
package com.fenrelor.syb.client.act;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.ActivityInfo;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseViewHolder;
import unnamed.GameTaskClickListener;
import unnamed.ItemBinder;
import unnamed.PathRequest;
import unnamed.RequestManager;
import unnamed.ResultCallback;
import unnamed.ServerListFragment;

/** 游戏任务: the game tasks (tag 1505, /act/game_task_list); a task opens its detail. */
public class GameTaskListFragment extends ServerListFragment {
    /** A task's row: its title. */
    public static class TaskItemBinder extends ItemBinder<ActivityInfo, BaseViewHolder> {
        /**
         * The activity passed in getClassProvider; getContext exposes it to holders of the binder,
         * and the click listener below receives the binder.
         */
        private final Context context;

        public TaskItemBinder(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new BaseViewHolder(inflater.inflate(R.layout.item_inform_msg, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull ActivityInfo item) {
            holder.setText(R.id.msg_title, item.getTitle());
            // A new listener is set on every bind, so a recycled row always opens the item now
            // bound to it.
            holder.itemView.setOnClickListener(new GameTaskClickListener(this, item));
        }
    }

    @Override
    public LinkedHashMap<Class<?>, ItemBinder<?, ?>> getClassProvider() {
        LinkedHashMap<Class<?>, ItemBinder<?, ?>> binders = new LinkedHashMap<>();
        // getActivity() is read when the provider is built, so the fragment must be attached at
        // that point.
        binders.put(ActivityInfo.class, new TaskItemBinder(getActivity()));
        return binders;
    }

    @Override
    public void load(ResultCallback callback) {
        // The anonymous TypeToken subclass keeps the generic List<ActivityInfo> type at runtime,
        // so the element type reaches the request; the empty HashMap sends no parameters.
        RequestManager.getInstance().send(new PathRequest(1505, "/act/game_task_list", new TypeToken<List<ActivityInfo>>() {}.getType(), new HashMap<>(), callback));
    }
}
