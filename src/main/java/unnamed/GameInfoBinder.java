/*
 * A GameItemBinder whose label serves as both the button text and the source passed on to
 * navigation; the button does what the row does.
 */
package unnamed;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;

/** A game row whose button shows a fixed label (e.g. "已预约"); row and button open the game's detail on the given tab. */
public class GameInfoBinder extends GameItemBinder {
    public final Fragment fragment;
    public final String label;
    public final int tab;

    public GameInfoBinder(Activity activity, String label) {
        // No fragment, and tab 0.
        this(activity, null, label, 0);
    }

    public GameInfoBinder(Activity activity, Fragment fragment, String label, int tab) {
        // The label is also given as fromWhere; there is no rank and the button is shown.
        super(activity, label, false, true);
        this.fragment = fragment;
        this.label = label;
        this.tab = tab;
    }

    @Override
    public String buttonText() {
        return label;
    }

    @Override
    public void onRowClick(GameInfo item, int position) {
        // Unlike the parent's row click, this passes the tab as well as the label.
        NavigationUtil.getInstance().toGameDetailInfo(context, item.getGameId(), item, label, null, tab);
    }

    @Override
    public void onButtonClick(GameInfo item, int position) {
        onRowClick(item, position);
    }
}
