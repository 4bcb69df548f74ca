/*
 * Binds notification rows from the item_inform_msg layout. It fills the title, content and time,
 * and sets a click listener that picks a destination from the item's fields.
 */
package unnamed;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.InformMsgInfo;
import com.fenrelor.syb.util.NavigationUtil;

/** A notification row: title, text and time. It opens the page it links to, or else the order it is about. */
public class InformMsgItemBinder extends ItemBinder<InformMsgInfo, BaseViewHolder> {
    public final Activity activity;

    public InformMsgItemBinder(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new BaseViewHolder(inflater.inflate(R.layout.item_inform_msg, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull InformMsgInfo item) {
        holder.setText(R.id.msg_title, item.getTitle());
        holder.setText(R.id.msg_content, item.getContent());
        holder.setText(R.id.msg_time, item.getTime());
        // A non-empty tzUrl wins; otherwise a nonzero inventory id opens the order detail, and
        // with neither a tap does nothing. The listener is reset on each bind, so recycled rows
        // follow the current item.
        holder.itemView.setOnClickListener(v -> {
            if (!StringUtil.isEmpty(item.getTzUrl())) NavigationUtil.getInstance().toWebView(activity, item.getTzUrl());
            else if (item.getInventoryId() != 0) NavigationUtil.getInstance().toOrderDetail(activity, item.getInventoryId());
        });
    }
}
