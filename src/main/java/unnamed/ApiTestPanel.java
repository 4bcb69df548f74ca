/*
 * Builds a test panel in code inside the given view. It adds four text entries, each tagged with
 * its own index so the tags match PAUSE through EXIT, followed by a stats text.
 * setOnApiEntryClickListener attaches the listener to children 0 to 3 only, so the stats view
 * never receives it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** The cloud game's test entries (pause, resume, new game view, exit) in the panel's layout, each button carrying its entry as tag, and the stream's figures. */
public class ApiTestPanel {
    public static final int PAUSE = 0, RESUME = 1, NEW_VIEW = 2, EXIT = 3;
    private static final String[] NAMES = {"暂停", "恢复", "换视图", "退出"};
    private final ViewGroup root;
    private final TextView stats;

    public ApiTestPanel(View root) {
        // The cast throws if root is not a ViewGroup. Root should start empty, because the entries
        // are assumed to be children 0 to 3.
        this.root = (ViewGroup) root;
        for (int i = 0; i < NAMES.length; i++) {
            TextView entry = new TextView(root.getContext());
            entry.setText(NAMES[i]);
            // The index doubles as the entry constant, so the order of NAMES must match PAUSE,
            // RESUME, NEW_VIEW and EXIT.
            entry.setTag(i);
            this.root.addView(entry);
        }
        stats = new TextView(root.getContext());
        this.root.addView(stats);
    }

    /** The stream's figures, under the entries. */
    public void showStats(String text) {
        stats.setText(text);
    }

    public void setOnApiEntryClickListener(View.OnClickListener listener) {
        for (int i = 0; i < NAMES.length; i++) root.getChildAt(i).setOnClickListener(listener);
    }
}
