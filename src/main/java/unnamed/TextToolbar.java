/*
 * Drives BaseToolbar's title and nav icon plus one right-hand button. Every setter that gives that
 * button an icon, text or menu also makes it visible. A click on the button pops up the stored
 * menu, or, when there is none, goes straight to menuItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.menu.MenuView;

import java.util.List;

/**
 * Nav icon, title and a right button. The right button opens the menu set by setMenuPopup, or else
 * reports itself to the menu listener with a null item.
 */
public class TextToolbar extends BaseToolbar {
    public final TextView rightButton;
    /**
     * Null until setMenuPopup is called, and while it is null, right-button clicks go to the
     * listener directly.
     */
    public List<MenuItem> menu;

    public TextToolbar(Context context) {
        super(context);
        rightButton = toolbarView.findViewById(R.id.toolbar_right);
        rightButton.setOnClickListener(this::onRightButtonClick);
    }

    /**
     * A new MenuView is built on every click from the current list, so a menu changed with
     * setMenuPopup shows at the next click.
     */
    private void onRightButtonClick(View view) {
        if (menu != null) {
            MenuView menuView = new MenuView();
            menuView.setAnchorView(view);
            menuView.setItems(menu);
            menuView.setOnItemClickListener(menuItemClickListener);
            menuView.show();
        } else if (menuItemClickListener != null) {
            // The item is null and the id is the right button's own, so the listener can tell this
            // click apart from a menu item's click.
            menuItemClickListener.onMenuItemClick(view.getId(), null, view);
        }
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitle(@StringRes int title) {
        titleView.setText(title);
    }

    public void setGravity(int gravity) {
        setTitleGravity(gravity);
    }

    public void setNavigationClickListener(View.OnClickListener listener) {
        setNavIconOnClickListener(listener);
    }

    public void setNavIcon(@DrawableRes int resId) {
        navIcon.setImageResource(resId);
    }

    public void setRightButtonIcon(@DrawableRes int resId) {
        // The icon goes on the left side of the button's text, and the zeros leave the other sides
        // without a drawable.
        rightButton.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        rightButton.setVisibility(View.VISIBLE);
    }

    public void setRightButtonText(CharSequence text) {
        rightButton.setText(text);
        rightButton.setVisibility(View.VISIBLE);
    }

    public void setRightButtonEnable(boolean enable) {
        rightButton.setEnabled(enable);
    }

    /**
     * Passing null sends clicks back to the listener, but the button stays visible.
     */
    public void setMenuPopup(List<MenuItem> menu) {
        this.menu = menu;
        rightButton.setVisibility(View.VISIBLE);
    }

    public void setMenuPopup(@DrawableRes int iconRes, List<MenuItem> menu) {
        setRightButtonIcon(iconRes);
        setMenuPopup(menu);
    }

    public void setToolbarBackgroundResource(@DrawableRes int resId) {
        toolbarView.setBackgroundResource(resId);
    }
}
