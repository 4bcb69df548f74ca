/*
 * Item binder for PropsInfo rows: it builds each row's view in code, binds the title, and stores
 * the item as a tag on the title and on the button; handleClick opens the detail for a given item.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fenrelor.syb.model.PropsInfo;
import com.fenrelor.syb.util.NavigationUtil;

/** The rows of a props list; a row's click opens the props' detail. */
public class PropsBinder extends ItemBinder<PropsInfo, PropsViewHolder> {
    public final Context context;

    public PropsBinder(Context context) {
        this.context = context;
    }

    @Override
    public PropsViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Each row is a new LinearLayout, which lays out horizontally by default, so the title and
        // the button sit side by side.
        return new PropsViewHolder(new LinearLayout(parent.getContext()), this);
    }

    @Override
    public void onBindViewHolder(@NonNull PropsViewHolder holder, @NonNull PropsInfo item) {
        holder.titleView.setText(item.getTitle());
        // Rebinding a recycled holder replaces these tags, so a click always sees the item that is
        // shown now.
        holder.titleView.setTag(item);
        holder.viewButton.setTag(item);
    }

    public void handleClick(PropsInfo item) {
        // Only the item's id goes to the detail screen, together with the binder's context.
        NavigationUtil.getInstance().toPropsDetail(context, item.getId());
    }
}
