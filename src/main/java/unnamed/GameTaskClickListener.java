/*
 * Click handler for a game task row that logs an analytics event under the task title, then opens
 * the task's detail fragment by id with the binder's context and true.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.act.GameTaskListFragment;
import com.fenrelor.syb.model.ActivityInfo;
import com.fenrelor.syb.util.NavigationUtil;

public final class GameTaskClickListener implements View.OnClickListener {
    public final ActivityInfo activityInfo;
    public final GameTaskListFragment.TaskItemBinder taskItem;

    public GameTaskClickListener(GameTaskListFragment.TaskItemBinder taskItem, ActivityInfo activityInfo) {
        this.taskItem = taskItem;
        this.activityInfo = activityInfo;
    }

    @Override
    public final void onClick(View v) {
        Analytics.onEvent("act_game_task_detail", activityInfo.getTitle());
        NavigationUtil.getInstance().toGameTaskDetailFragment(taskItem.getContext(), activityInfo.getId(), true);
    }
}
