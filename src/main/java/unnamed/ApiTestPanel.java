package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** The cloud game's test entries (pause, resume, new game view, exit) in the panel's layout; each button carries its entry as tag. */
public class ApiTestPanel {
    public static final int PAUSE = 0, RESUME = 1, NEW_VIEW = 2, EXIT = 3;
    private static final String[] NAMES = {"暂停", "恢复", "换视图", "退出"};
    private final ViewGroup root;

    public ApiTestPanel(View root) {
        this.root = (ViewGroup) root;
        for (int i = 0; i < NAMES.length; i++) {
            TextView entry = new TextView(root.getContext());
            entry.setText(NAMES[i]);
            entry.setTag(i);
            this.root.addView(entry);
        }
    }

    public void setOnApiEntryClickListener(View.OnClickListener listener) {
        for (int i = 0; i < root.getChildCount(); i++) root.getChildAt(i).setOnClickListener(listener);
    }
}
