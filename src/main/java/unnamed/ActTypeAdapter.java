/*
 * Adapts integer activity types to list rows. Each row is a padded, full-width TextView built in
 * code, and its text comes from label(), which looks the type up in the rebate_act_types string
 * array.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;

/** The rebate activity types (1..7) as rows of their names. */
public class ActTypeAdapter extends BaseListAdapter<Integer> {
    public ActTypeAdapter(Context context) {
        super(context);
    }

    /** The name of activity type 1..7; "" for none (0). */
    public static String label(Context context, int type) {
        String[] names = context.getResources().getStringArray(R.array.rebate_act_types);
        // Type n maps to index n-1, so type 1 is the array's first entry. Any type outside 1 to
        // the array length, including 0 and negatives, returns an empty string instead of throwing
        // an index exception.
        return type >= 1 && type <= names.length ? names[type - 1] : "";
    }

    @Override
    protected View createItemView(ViewGroup parent) {
        TextView text = new TextView(context);
        // Applies 16dp of padding to every side, converted to pixels for the current density.
        int padding = DialogUtil.dpToPx(context, 16);
        text.setPadding(padding, padding, padding, padding);
        // LayoutParams are set explicitly because no layout is inflated; MATCH_PARENT makes the
        // row fill the list's width.
        text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return text;
    }

    @Override
    protected void bindItemView(View view, Integer type) {
        ((TextView) view).setText(label(context, type));
    }
}
