/*
 * Builds home rows out of equal-width cells. The view holder wraps an empty horizontal
 * LinearLayout; each bind clears it and lets the subclass's addCells call addCell once per cell,
 * so the number of cells follows the item.
 */
package unnamed;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;

/** A home row of side-by-side cells (id "item"), each a picture over a text with its own tap; subclasses add their model's cells. */
public abstract class HomeCellsBinder<T> extends ItemBinder<T, BaseViewHolder> {
    public final Activity activity;

    public HomeCellsBinder(Activity activity) {
        this.activity = activity;
    }

    public abstract void addCells(LinearLayout row, T item);

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BaseViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull T item) {
        LinearLayout row = (LinearLayout) holder.itemView;
        // Recycled rows still hold the previous item's cells; without this they would pile up.
        row.removeAllViews();
        addCells(row, item);
    }

    /** Adds a cell; a null picture or text is left out. */
    public void addCell(LinearLayout row, String imageUrl, int imageHeightDp, CharSequence text, View.OnClickListener click) {
        // Cells are built with the activity, not the row's context.
        LinearLayout cell = new LinearLayout(activity);
        cell.setId(R.id.item);
        cell.setOrientation(LinearLayout.VERTICAL);
        int pad = DensityUtil.dip2px(activity, 6);
        cell.setPadding(pad, pad, pad, pad);
        if (imageUrl != null) {
            SimpleDraweeView image = new SimpleDraweeView(activity);
            ServiceLocator.get(IImageLoader.class).loadGameIcon(activity, imageUrl, image);
            // The picture fills the cell's width and is imageHeightDp tall, converted to pixels.
            cell.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(activity, imageHeightDp));
        }
        if (text != null) {
            TextView label = new TextView(activity);
            label.setText(text);
            cell.addView(label);
        }
        cell.setOnClickListener(click);
        // Width 0 with weight 1 splits the row evenly: three cells each take a third, and two take
        // half.
        row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }
}
