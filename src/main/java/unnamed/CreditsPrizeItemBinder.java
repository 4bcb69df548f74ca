/*
 * Binds credit-shop prize rows and handles their clicks. onBindViewHolder fills the cover, title,
 * credit cost, struck-through original price and remaining-stock progress. It then stores the
 * prize id, original cover URL and title as tags on the row view. onClick reads those tags back to
 * log an event and open the prize detail page. One binder instance is the click listener for every
 * row, so per-row data travels through the tags rather than through fields.
 */
package unnamed;

import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenrelor.syb.model.PrizeInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.xiyue.ayzw.R;

public class CreditsPrizeItemBinder extends ItemBinder<PrizeInfo, BaseViewHolder> implements View.OnClickListener {
    public FragmentActivity activity;

    public CreditsPrizeItemBinder(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull PrizeInfo item) {
        ServiceLocator.get(IImageLoader.class).loadIconWithoutPlaceHolder(activity, item.getCover(), holder.getView(R.id.cover));
        holder.setText(R.id.title, item.getTitle());
        holder.setText(R.id.credits, AppInitializer.getString(R.string.credits_consume, item.getCredits()));
        TextView originText = holder.getView(R.id.origin_price);
        originText.setText(AppInitializer.getString(R.string.prize_deserve_money, item.getPrice()));
        // setFlags replaces the paint's existing flags with just strike-through and anti-aliasing.
        originText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        ((ProgressBar) holder.getView(R.id.progress)).setProgress(item.getLeftPercent());
        holder.setText(R.id.progress_text, AppInitializer.getString(R.string.progress_percent, item.getLeftPercent()));
        // The exchange button is marked selected only when nothing is left (0 percent).
        holder.getView(R.id.exchange).setSelected(item.getLeftPercent() == 0);
        holder.setTag(R.id.item, R.id.identify, item.getId());
        holder.setTag(R.id.item, R.id.cover, item.getCoverOrigin());
        holder.setTag(R.id.item, R.id.title, item.getTitle());
        holder.setOnClickListener(R.id.item, this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.item) {
            // Reads back the tags set in onBindViewHolder, so it depends on that method having
            // bound this row first.
            int prizeId = (int) v.getTag(R.id.identify);
            String image = (String) v.getTag(R.id.cover);
            String title = (String) v.getTag(R.id.title);
            Analytics.onEvent("enter_prize_detail", title);
            NavigationUtil.getInstance().toCreditsPrizeDetail(activity, prizeId, image);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new BaseViewHolder(inflater.inflate(R.layout.item_credits_prize, parent, false));
    }
}
