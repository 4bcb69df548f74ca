/*
 * Contract for a popup menu: setters for the item click listener, anchor view, item list and
 * selected item, plus show to display it.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.app.toolbar.menu.MenuView;

import java.util.List;

public interface MenuController {
    void setOnItemClickListener(MenuView.MenuItemClickListener listener);

    void setAnchorView(View anchorView);

    void setItems(List<MenuItem> menuItems);

    void setSelectedItem(MenuItem selectedItem);

    void show();
}
