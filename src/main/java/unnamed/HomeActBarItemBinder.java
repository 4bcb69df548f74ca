/*
 * Fills the activity bar row with one text-only cell that has no click listener: the title in
 * bold, two spaces, then the HTML text, all parsed together as HTML.
 */
package unnamed;

import android.app.Activity;
import android.text.Html;
import android.widget.LinearLayout;

import com.fenrelor.syb.model.HomeActBarInfo;

/** The home activity bar: the notice's title and its HTML text. */
public class HomeActBarItemBinder extends HomeCellsBinder<HomeActBarInfo> {
    public HomeActBarItemBinder(Activity activity) {
        super(activity);
    }

    @Override
    public void addCells(LinearLayout row, HomeActBarInfo item) {
        addCell(row, null, 0, Html.fromHtml("<b>" + item.getTitle() + "</b>  " + item.getHtmlText()), null);
    }
}
