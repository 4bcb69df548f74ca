/*
 * Gson's TypeToken reads its type argument from this subclass's generic superclass, so getType
 * yields Pair<Integer, Integer> for reading back a saved position.
 */
package unnamed;

import android.util.Pair;

import com.fenrelor.syb.client.h5g.FloatView;
import com.google.gson.reflect.TypeToken;

/**
 * The type of the float view's saved position, an Integer pair. It keeps the FloatView it was created for.
 */
public class FloatPositionTypeToken extends TypeToken<Pair<Integer, Integer>> {
    public final FloatView floatView;

    public FloatPositionTypeToken(FloatView floatView) {
        this.floatView = floatView;
    }
}
