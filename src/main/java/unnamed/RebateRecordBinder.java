/*
 * Binds one RebateRecordInfo into a GameRowBinder row through fill.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.fenrelor.syb.model.RebateRecordInfo;

/** One rebate application: game, server and role, recharge date and activity type. */
public class RebateRecordBinder extends GameRowBinder<RebateRecordInfo> {
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull RebateRecordInfo item) {
        // fill gets null first, then the game name, a line such as "S1 Hero · <recharge date>",
        // and the label ActTypeAdapter gives for the apply type.
        fill(holder.itemView, null, item.getGameName(),
                item.getServerName() + " " + item.getRoleName() + " · " + item.getRechargeDate(),
                ActTypeAdapter.label(holder.itemView.getContext(), item.getApplyType()));
    }
}
