/*
 * After the inherited row-click handling runs, tells subclasses the clicked position through the
 * empty onItemClick hook.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.model.GameInfo;

/** A category row of a game not yet released; subclasses hear its clicks through onItemClick. */
public class SpecialItemProviderBase extends AttentionGameItemBinder {
    public SpecialItemProviderBase(Context context) {
        this(context, "");
    }

    public SpecialItemProviderBase(Context context, String fromWhere) {
        super(context, fromWhere);
    }

    @Override
    public void onRowClick(GameInfo item, int position) {
        super.onRowClick(item, position);
        onItemClick(position);
    }

    public void onItemClick(int position) {
    }
}
