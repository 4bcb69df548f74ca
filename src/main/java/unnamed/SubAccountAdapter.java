/*
 * Lists one game's sub-accounts as text rows, each with a filled or empty marker, and keeps the
 * chosen account's id. A tap stores that row's child user id and redraws the whole list, so only
 * the new choice shows the filled marker.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.fenrelor.syb.model.TradeChildAccountInfo;

/** The sub-accounts of one game as a single-choice list; a tap selects (marks) the account. */
public class SubAccountAdapter extends TextRowBinder<TradeChildAccountInfo.ChildAccount> {
    public final Context context;
    /** The row style the caller asks for; there is one. */
    public final int style;
    private int selectedAccountId;

    public SubAccountAdapter(Context context, int style) {
        this.context = context;
        this.style = style;
    }

    /** 0 while nothing is selected. */
    public int getSelectedAccountId() {
        return selectedAccountId;
    }

    @Override
    protected CharSequence text(TradeChildAccountInfo.ChildAccount item) {
        return (item.getChildUserId() == selectedAccountId ? "● " : "○ ") + item.getNickName();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull TradeChildAccountInfo.ChildAccount item) {
        super.onBindViewHolder(holder, item);
        holder.itemView.setOnClickListener(v -> {
            // The whole list is refreshed, not just this row, so the previously marked row loses
            // its marker too.
            selectedAccountId = item.getChildUserId();
            ((RecyclerView) v.getParent()).getAdapter().notifyDataSetChanged();
        });
    }
}
