/*
 * Grid span rule for the compensation screen's list: an item that is a GameInfo takes one span and
 * any other item takes two, looked up by position in the activity's items list.
 */
package unnamed;

import android.support.v7.widget.GridLayoutManager;

import com.fenrelor.syb.client.myself.compensation.CompensationActivity;
import com.fenrelor.syb.model.GameInfo;

public class CompensationSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final CompensationActivity activity;

    public CompensationSpanSizeLookup(CompensationActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        return this.activity.items.get(position) instanceof GameInfo ? 1 : 2;
    }
}
