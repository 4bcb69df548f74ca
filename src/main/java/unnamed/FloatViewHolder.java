package unnamed;

import android.util.Pair;

import com.fenrelor.syb.client.h5g.FloatView;

/**
 * Request typed to an Integer pair. It keeps the FloatView it was created for.
 */
public class FloatViewHolder extends BaseRequest<Pair<Integer, Integer>> {
    public final FloatView floatView;

    public FloatViewHolder(FloatView floatView) {
        this.floatView = floatView;
    }
}
