/*
 * Inflates the bar layout once and keeps its nav icon and title views. The screen adds toolbarView
 * with getToolbarLayoutParams and may add getDividerView below it. The setters act directly on
 * those views, and the menu listener is kept in a public field.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.menu.MenuView;

/** A screen's title bar. Not a view itself: it owns the bar view that the screen adds on top of its content. */
public class BaseToolbar {
    public final Context context;
    public final View toolbarView;
    public final ImageView navIcon;
    public final TextView titleView;
    public MenuView.MenuItemClickListener menuItemClickListener;

    public BaseToolbar(Context context) {
        this(context, R.layout.view_toolbar);
    }

    public BaseToolbar(Context context, @LayoutRes int layoutRes) {
        this.context = context;
        // Inflated with no parent, so the layout root's size attributes are not applied;
        // getToolbarLayoutParams supplies full width and content height instead.
        toolbarView = LayoutInflater.from(context).inflate(layoutRes, null);
        // The layout must contain toolbar_nav and toolbar_title. Otherwise these fields are null
        // and the setters that use them throw.
        navIcon = toolbarView.findViewById(R.id.toolbar_nav);
        titleView = toolbarView.findViewById(R.id.toolbar_title);
    }

    public View getToolbarView() {
        return toolbarView;
    }

    public ViewGroup.LayoutParams getToolbarLayoutParams() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** A 1px line to put under the bar. */
    public View getDividerView() {
        View divider = new View(context);
        divider.setBackgroundColor(0xFFE5E5E5);
        // A height of 1 is in pixels, not dp, so the line stays one pixel thick at every screen
        // density.
        divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return divider;
    }

    public void setMenuItemClickListener(MenuView.MenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    public void setNavIconOnClickListener(View.OnClickListener listener) {
        navIcon.setOnClickListener(listener);
    }

    /** The title spans the whole bar, so CENTER centres it on the screen and START puts it after the nav icon. */
    public void setTitleGravity(int gravity) {
        // CENTER_VERTICAL is always added, so START becomes START|CENTER_VERTICAL and the title
        // stays vertically centred.
        titleView.setGravity(gravity | Gravity.CENTER_VERTICAL);
    }

    public void setPadding(int left, int top, int right, int bottom) {
        toolbarView.setPadding(left, top, right, bottom);
    }
}
