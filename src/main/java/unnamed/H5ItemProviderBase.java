/*
 * Adds click hooks to H5 game rows. Each tap still opens the H5 page, then calls onItemClick or
 * onStartClick; both are empty here for subclasses to fill.
 */
package unnamed;

import android.app.Activity;

import com.fenrelor.syb.model.GameInfo;

/** A category H5 game row; subclasses hear its clicks through onItemClick and onStartClick. */
public class H5ItemProviderBase extends H5GameItemBinder {
    public H5ItemProviderBase(Activity activity, String fromWhere) {
        super(activity, fromWhere);
    }

    @Override
    public void onRowClick(GameInfo item, int position) {
        super.onRowClick(item, position);
        onItemClick(position, fromWhere);
    }

    @Override
    public void onButtonClick(GameInfo item, int position) {
        // Calls the parent's row handler directly, so a button tap opens the page without also
        // firing onItemClick.
        super.onRowClick(item, position);
        onStartClick(position, fromWhere);
    }

    public void onItemClick(int position, String fromWhere) {
    }

    public void onStartClick(int position, String fromWhere) {
    }
}
