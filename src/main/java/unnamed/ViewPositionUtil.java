package unnamed;

import android.view.View;

/** Reads and moves a view's drawn position (left plus translation). */
public class ViewPositionUtil {
    public static float getX(View view) {
        return view.getX();
    }

    public static float getY(View view) {
        return view.getY();
    }

    public static void setX(View view, float x) {
        view.setX(x);
    }

    public static void setY(View view, float y) {
        view.setY(y);
    }
}
