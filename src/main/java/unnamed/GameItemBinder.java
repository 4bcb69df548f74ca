/*
 * Binds a GameInfo to the shared game row. The flags fixed at construction decide the rank prefix
 * and whether the button is visible. buttonText, onRowClick and onButtonClick are the hooks that
 * subclasses override.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * A game row: icon, name (with its rank when showIndex), short intro and an action button. The row
 * opens the game's detail page; the button opens it set to download. Subclasses change the button.
 */
public class GameItemBinder extends ItemBinder<GameInfo, BaseViewHolder> {
    public final Context context;
    public final String fromWhere;
    public final boolean showIndex;
    public final boolean showButton;

    public GameItemBinder(Context context, String fromWhere, boolean showIndex, boolean showButton) {
        this.context = context;
        this.fromWhere = fromWhere;
        this.showIndex = showIndex;
        this.showButton = showButton;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new BaseViewHolder(inflater.inflate(R.layout.item_game_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull GameInfo item) {
        // The rank is the adapter position plus one; for example, position 0 gives "1  " followed
        // by the name.
        holder.setText(R.id.game_name, showIndex ? (holder.getAdapterPosition() + 1) + "  " + item.getGameName() : item.getGameName());
        holder.setText(R.id.game_intro, item.getGameShortIntroduction());
        ServiceLocator.get(IImageLoader.class).loadGameIcon(context, item.getIconUrl(), holder.getView(R.id.game_icon));
        // Set on every bind because holders are recycled; the text is still set when the button is
        // hidden.
        holder.setVisible(R.id.game_button, showButton);
        holder.setText(R.id.game_button, buttonText());
        // Listeners are replaced on each bind so a recycled holder acts on its current item; the
        // position is read at click time and can be RecyclerView.NO_POSITION while the row is
        // being removed.
        holder.itemView.setOnClickListener(v -> onRowClick(item, holder.getAdapterPosition()));
        holder.setOnClickListener(R.id.game_button, v -> onButtonClick(item, holder.getAdapterPosition()));
    }

    public String buttonText() {
        return "下载";
    }

    public void onRowClick(GameInfo item, int position) {
        NavigationUtil.getInstance().toGameDetailInfo(context, item.getGameId(), item, fromWhere);
    }

    public void onButtonClick(GameInfo item, int position) {
        // Same destination as the row, but with extra arguments: fromWhere twice, then 0 and true.
        NavigationUtil.getInstance().toGameDetailInfo(context, item.getGameId(), item, fromWhere, fromWhere, 0, true);
    }
}
