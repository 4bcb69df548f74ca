/*
 * A BaseViewHolder over a given item view; it adds nothing.
 */
package unnamed;

import android.view.View;

public class RecyclerItemHolder extends BaseViewHolder {
    public RecyclerItemHolder(View itemView) {
        super(itemView);
    }
}
