/*
 * Each constructor sets one field and leaves the other null. A click finishes the given activity,
 * or else the activity the fragment is attached to at that moment.
 */
package unnamed;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

/** A back button: closes its screen (an activity, or the activity holding a fragment). */
public class BackClickListener implements View.OnClickListener {
    private final Activity activity;
    private final Fragment fragment;

    public BackClickListener(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public BackClickListener(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        (activity != null ? activity : fragment.getActivity()).finish();
    }
}
