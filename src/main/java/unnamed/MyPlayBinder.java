/*
 * Draws a played game through GameRowBinder's fill, with the game's name and no extra fields. A
 * tap opens the rebate sub-account picker for that game's bundle id.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.fenrelor.syb.model.TradeInfo;
import com.fenrelor.syb.util.NavigationUtil;

/** A game the user played, in the rebate game picker: a tap goes on to pick one of its sub-accounts. */
public class MyPlayBinder extends GameRowBinder<TradeInfo.MyPlay> {
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull TradeInfo.MyPlay item) {
        fill(holder.itemView, item.getGameInfo(), item.getGameInfo().getGameName(), null, null);
        // The listener is set again on every bind, so a recycled row opens the game it now shows.
        holder.itemView.setOnClickListener(v -> NavigationUtil.getInstance()
                .toSelectRebateAccount(v.getContext(), item.getGameInfo().getGameBundleId()));
    }
}
