/*
 * Adapter over a list of BookingGameInfo rows using the game-row layout. refresh swaps in a new
 * list and redraws everything, and each bind fills the name, booking count and booking state from
 * the item.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.BookingGameInfo;
import com.fenrelor.syb.model.GameInfo;

import java.util.ArrayList;
import java.util.List;

/** Rows of games open for booking: name, booking count and state; a row opens the new game's page. */
public class GameListAdapter extends RecyclerView.Adapter<GameListAdapter.GameHolder> {
    public static class GameHolder extends BaseViewHolder {
        public final GameListAdapter outer;

        public GameHolder(View itemView, GameListAdapter outer) {
            super(itemView);
            this.outer = outer;
        }
    }

    final Context context;
    /**
     * Starts empty, so the count is 0 before the first refresh; it must never be null, since
     * getItemCount calls size on it.
     */
    private List<?> items = new ArrayList<>();

    public GameListAdapter(Context context) {
        this.context = context;
    }

    public void refresh(List<?> items) {
        // The caller's list is kept, not copied.
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GameHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GameHolder(LayoutInflater.from(context).inflate(R.layout.item_game_row, parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull GameHolder holder, int position) {
        // Every item must be a BookingGameInfo; the list is typed List<?>, so the cast is checked
        // only here.
        BookingGameInfo booking = (BookingGameInfo) items.get(position);
        GameInfo game = booking.getGameInfo();
        holder.setText(R.id.game_name, game.getGameName());
        holder.setText(R.id.game_intro, booking.getTotalLike() + "人预约");
        // For example, with getUserBookingStatus true the text reads "已预约", and getTotalLike 12
        // gives "12人预约".
        holder.setText(R.id.game_button, booking.getUserBookingStatus() ? "已预约" : "预约");
        ServiceLocator.get(IImageLoader.class).loadGameIcon(context, game.getIconUrl(), holder.getView(R.id.game_icon));
        holder.itemView.setOnClickListener(new GameDetailClickListener(holder, game));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
