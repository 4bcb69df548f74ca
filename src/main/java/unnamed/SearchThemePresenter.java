/*
 * Builds the topics row as a bare TextView bound to a GameSearchThemeProviderList. A tap goes
 * through a SearchThemeClickListener built with this presenter and the row's item.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.model.GameSearchThemeProviderList;

/** The search result's topics row; its "more" goes to the listener. */
public class SearchThemePresenter extends ItemBinder<GameSearchThemeProviderList, BaseViewHolder> {
    /**
     * Receives the whole list when "more" is tapped.
     */
    public interface ThemeClickListener {
        void onThemeMoreClick(GameSearchThemeProviderList themeList);
    }

    public ThemeClickListener themeClickListener;

    public SearchThemePresenter(ThemeClickListener themeClickListener) {
        this.themeClickListener = themeClickListener;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        TextView text = new TextView(parent.getContext());
        // 12 dp is turned into pixels for this screen's density and used on all four sides.
        int pad = DensityUtil.dip2px(parent.getContext(), 12);
        text.setPadding(pad, pad, pad, pad);
        return new BaseViewHolder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull GameSearchThemeProviderList item) {
        ((TextView) holder.itemView).setText("相关专题（" + item.getThemeList().size() + "）  更多 >");
        // With 3 topics the text counts 3. A fresh listener on each bind replaces the one a
        // recycled view held, so a tap always carries the item now shown.
        holder.itemView.setOnClickListener(new SearchThemeClickListener(this, item));
    }
}
