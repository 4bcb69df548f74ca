/*
 * Shows a guest the same fixed prompt for every UnLogin item and opens login on a tap.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.fenrelor.syb.model.UserExtraInfo;
import com.fenrelor.syb.util.NavigationUtil;

/** The guest's row of a personal list: a tap goes to login. */
public class UnLoginBinder extends TextRowBinder<UserExtraInfo.UnLogin> {
    @Override
    protected CharSequence text(UserExtraInfo.UnLogin item) {
        return "登录后查看，点击登录";
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull UserExtraInfo.UnLogin item) {
        super.onBindViewHolder(holder, item);
        // Set on every bind, so a recycled row always carries this listener, and the view's own
        // context opens the login screen.
        holder.itemView.setOnClickListener(v -> NavigationUtil.getInstance().toLogin(v.getContext()));
    }
}
