/*
 * Holds the listener, anchor, item list and selected item set through MenuController; show()
 * builds a new PopupMenu from them each time. An item's list position is its menu id, so a click
 * maps back to the item, and the clicked item becomes the one checked on the next show.
 */
package com.fenrelor.syb.app.toolbar.menu;

import android.view.View;
import android.widget.PopupMenu;

import java.util.List;

import unnamed.MenuController;
import unnamed.MenuItem;

/** A toolbar's drop-down menu: lists the items under the anchor and reports the one picked. */
public class MenuView implements MenuController {

    public interface MenuItemClickListener {
        void onMenuItemClick(int position, MenuItem item, View view);
    }

    private MenuItemClickListener listener;
    private View anchorView;
    private List<MenuItem> items;
    private MenuItem selectedItem;

    @Override
    public void setOnItemClickListener(MenuItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    @Override
    public void setItems(List<MenuItem> menuItems) {
        this.items = menuItems;
    }

    @Override
    public void setSelectedItem(MenuItem selectedItem) {
        this.selectedItem = selectedItem;
    }

    @Override
    public void show() {
        // The anchor and items must be set before show(), since both are read here.
        PopupMenu popup = new PopupMenu(anchorView.getContext(), anchorView);
        for (int i = 0; i < items.size(); i++) {
            // Selection is tested by identity (==), so only the same MenuItem object is checked,
            // not an equal copy.
            popup.getMenu().add(0, i, i, items.get(i).title).setCheckable(true).setChecked(items.get(i) == selectedItem);
        }
        popup.setOnMenuItemClickListener(item -> {
            // The id is the list index: the third item was added with id 2, so items.get(2)
            // returns it.
            int position = item.getItemId();
            selectedItem = items.get(position);
            if (listener != null) {
                listener.onMenuItemClick(position, selectedItem, anchorView);
            }
            return true;
        });
        popup.show();
    }
}
