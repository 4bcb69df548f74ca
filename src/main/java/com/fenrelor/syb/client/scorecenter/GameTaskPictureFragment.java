/*
 * Shows one game task's detail. onCreate reads the detail id and flag from the arguments, and
 * onCreateView inflates item_inform_msg and at once sends /act/game_task_detail with that id. When
 * the ActivityInfo reply arrives, its title and content fill the msg_title and msg_content views
 * of the page captured by the callback.
 */
package com.fenrelor.syb.client.scorecenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;
import com.fenrelor.syb.model.ActivityInfo;

import java.util.HashMap;
import java.util.Map;

import unnamed.PathRequest;
import unnamed.RequestCallbackBase;
import unnamed.RequestManager;
import unnamed.ResultCallback;
import unnamed.TextToolbar;

/**
 * 游戏任务详情 (the task's pictures): its title and content (tag 1512, /act/game_task_detail). hintView is hidden when its hide animation ends.
 */
public class GameTaskPictureFragment extends TextTitleBarFragment {
    public int detailId;
    public boolean isMissionId;
    public View hintView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        detailId = getArguments().getInt("extra_game_task_detail_id");
        isMissionId = getArguments().getBoolean("extra_game_task_is_missionid");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View page = inflater.inflate(R.layout.item_inform_msg, container, false);
        Map<String, String> params = new HashMap<>();
        // The id is sent as a string under the key id.
        params.put("id", String.valueOf(detailId));
        RequestManager.getInstance().send(new PathRequest(1512, "/act/game_task_detail", ActivityInfo.class, params, new RequestCallbackBase(this) {
            @Override
            public void onSuccess(int code, String msg, Object... extra) {
                // The reply may arrive after the view is destroyed; a null getView() then skips
                // the update.
                if (getView() == null) return;
                ((TextView) page.findViewById(R.id.msg_title)).setText(((ActivityInfo) extra[0]).getTitle());
                ((TextView) page.findViewById(R.id.msg_content)).setText(((ActivityInfo) extra[0]).getContent());
            }
        }));
        return page;
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("任务详情");
    }
}
