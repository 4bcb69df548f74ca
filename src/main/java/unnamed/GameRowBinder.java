/*
 * Abstract ItemBinder for rows built from item_game_row; it creates plain holders and leaves
 * binding to subclasses, which use fill to set the icon, the texts and the action's visibility.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameInfo;

/** Binds items to the game row (icon, name, a line of info, an action text); subclasses fill it. */
public abstract class GameRowBinder<T> extends ItemBinder<T, RecyclerView.ViewHolder> {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_game_row, parent, false)) {
        };
    }

    /** Fills the row; a null game leaves the icon empty, a null action hides the action text. */
    protected static void fill(View row, GameInfo game, String name, String info, String action) {
        SimpleDraweeView icon = row.findViewById(R.id.game_icon);
        // Visibility is set both ways on each call because rows are reused; a null game hides the
        // icon with GONE.
        icon.setVisibility(game == null ? View.GONE : View.VISIBLE);
        if (game != null) ServiceLocator.get(IImageLoader.class).loadGameIcon(row.getContext(), game.getIconUrl(), icon);
        ((TextView) row.findViewById(R.id.game_name)).setText(name);
        ((TextView) row.findViewById(R.id.game_intro)).setText(info);
        TextView actionText = row.findViewById(R.id.game_button);
        actionText.setVisibility(action == null ? View.GONE : View.VISIBLE);
        // With a null action the view is hidden and its text cleared.
        actionText.setText(action);
    }
}
