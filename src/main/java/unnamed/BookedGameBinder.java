/*
 * Fills a game row from the booking's game: its name, the bookings count followed by "人预约", and a
 * button. The button reads "已预约" when the user has booked and "预约" otherwise. Button clicks go to
 * the attention listener along with the booking.
 */
package unnamed;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.BookingGameInfo;

/** A booked game not yet online: its bookings count and a book / booked button for the attention listener. */
public class BookedGameBinder extends GameRowBinder<BookingGameInfo> {
    public interface OnAttentionClickListener {
        void onAttentionClick(BookingGameInfo info);
    }

    public final Activity activity;
    private OnAttentionClickListener attentionListener;

    public BookedGameBinder(Activity activity) {
        this.activity = activity;
    }

    public void setAttentionListener(OnAttentionClickListener listener) {
        attentionListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull BookingGameInfo item) {
        // Example: 12 bookings give "12人预约". The label is set only here, so it changes only when
        // the row is bound again.
        fill(holder.itemView, item.getGameInfo(), item.getGameInfo().getGameName(), item.getTotalLike() + "人预约",
                item.getUserBookingStatus() ? "已预约" : "预约");
        holder.itemView.findViewById(R.id.game_button).setOnClickListener(v -> {
            // The listener is read at click time; with none set, a click does nothing.
            if (attentionListener != null) attentionListener.onAttentionClick(item);
        });
    }
}
