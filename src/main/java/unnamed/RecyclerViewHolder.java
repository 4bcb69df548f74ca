/*
 * The holder type that SimpleRecyclerAdapter.bindItem receives; it adds nothing to BaseViewHolder.
 */
package unnamed;

import android.view.View;

public class RecyclerViewHolder extends BaseViewHolder {
    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
