/*
 * For a row or button click, runs the parent's click behaviour, then calls an empty hook with the
 * position and the row's fromWhere; subclasses override the hooks to react.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.model.GameInfo;

/** A category game row; subclasses hear its clicks through onItemClick and onDownloadClick. */
public class BtItemProviderBase extends GameItemBinder {
    public BtItemProviderBase(Context context, String fromWhere) {
        super(context, fromWhere, false, true);
    }

    @Override
    public void onRowClick(GameInfo item, int position) {
        super.onRowClick(item, position);
        onItemClick(position, fromWhere);
    }

    @Override
    public void onButtonClick(GameInfo item, int position) {
        super.onButtonClick(item, position);
        onDownloadClick(position, fromWhere);
    }

    public void onItemClick(int position, String fromWhere) {
    }

    public void onDownloadClick(int position, String fromWhere) {
    }
}
