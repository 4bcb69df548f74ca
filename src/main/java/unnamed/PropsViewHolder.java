/*
 * Builds a row's children in code: a title that takes the spare width and a button after it, each
 * with its own click listener.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A props row: its title and a "查看" button; a click on either opens the props. */
public class PropsViewHolder extends RecyclerView.ViewHolder {
    public final PropsBinder binder;
    public final TextView titleView, viewButton;

    public PropsViewHolder(LinearLayout itemView, PropsBinder binder) {
        super(itemView);
        this.binder = binder;
        titleView = new TextView(itemView.getContext());
        viewButton = new TextView(itemView.getContext());
        viewButton.setText("查看");
        // Width 0 with weight 1 makes the title fill whatever width the button leaves.
        itemView.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        itemView.addView(viewButton);
        // The row click gets the title view, whose tag holds the bound item; the button click gets
        // the binder.
        itemView.setOnClickListener(new PropsViewClickListener(this, titleView));
        viewButton.setOnClickListener(new PropsClickListener(binder));
    }
}
