/*
 * A plain view holder that wraps one row view and adds nothing to BaseViewHolder.
 */
package unnamed;

import android.view.View;

public class ItemHolder extends BaseViewHolder {
    public ItemHolder(View itemView) {
        super(itemView);
    }
}
