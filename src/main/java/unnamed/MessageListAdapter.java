/*
 * Binds message list entries to list rows. onCreateViewHolder inflates the row layout, and
 * onBindViewHolder fills the name, pay amount, avatar and a last-online tier from a MessageInfo.
 * The showPayAmount flag is set from outside and read on each bind to show or hide the amount and
 * its label, so changing it affects only rows bound afterwards. Every bind also installs a fresh
 * click listener that carries the adapter, holder and item.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.MessageInfo;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class MessageListAdapter extends ItemBinder<MessageInfo, MessageListAdapter.MessageViewHolder> {
    public boolean showPayAmount;

    public final boolean getShowPayAmount() {
        return this.showPayAmount;
    }

    public final void setShowPayAmount(boolean showPayAmount) {
        this.showPayAmount = showPayAmount;
    }

    @Override
    public MessageViewHolder onCreateViewHolder(LayoutInflater layoutInflater,
                                                ViewGroup viewGroup) {
        // Kotlin's null checks throw on a null argument, so both the inflater and the parent must
        // be non-null.
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // attachToRoot is false, so the row comes back unattached and the list attaches it itself.
        View inflate = layoutInflater.inflate(R.layout.item_message_list_item_view, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(\n      …      false\n            )");
        return new MessageViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MessageViewHolder messageViewHolder, MessageInfo messageInfo) {
        Intrinsics.checkParameterIsNotNull(messageViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(messageInfo, "item");
        // Views are found by id on every bind, and the check right after throws if the layout
        // lacks that id.
        TextView playerName = (TextView) messageViewHolder.itemView.findViewById(R.id.tvPlayerName);
        Intrinsics.checkExpressionValueIsNotNull(playerName, "holder.itemView.tvPlayerName");
        CharSequence nickName = messageInfo.getNickName();
        // Fall back to the account when there is no nickname
        playerName.setText(nickName == null || nickName.length() == 0 ? messageInfo.getAccount() : messageInfo.getNickName());
        TextView payAmount = (TextView) messageViewHolder.itemView.findViewById(R.id.tvPayAmount);
        Intrinsics.checkExpressionValueIsNotNull(payAmount, "holder.itemView.tvPayAmount");
        // Float division keeps the fraction: a totalPay of 1234 becomes 12.34 and is shown as
        // "12.34". String.format without a Locale uses the default locale, so the decimal
        // separator can differ by device.
        Object[] formatArgs = {Float.valueOf(((float) messageInfo.getTotalPay()) / ((float) 100))};
        String format = String.format("%.2f", Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(this, *args)");
        payAmount.setText(format);
        // Both branches set visibility explicitly, because holders are recycled and would
        // otherwise keep the state from their previous bind.
        if (this.showPayAmount) {
            TextView amount = (TextView) messageViewHolder.itemView.findViewById(R.id.tvPayAmount);
            Intrinsics.checkExpressionValueIsNotNull(amount, "holder.itemView.tvPayAmount");
            amount.setVisibility(View.VISIBLE);
            TextView amountLabel = (TextView) messageViewHolder.itemView.findViewById(R.id.tvPayAmountLabel);
            Intrinsics.checkExpressionValueIsNotNull(amountLabel, "holder.itemView.tvPayAmountLabel");
            amountLabel.setVisibility(View.VISIBLE);
        } else {
            TextView amount = (TextView) messageViewHolder.itemView.findViewById(R.id.tvPayAmount);
            Intrinsics.checkExpressionValueIsNotNull(amount, "holder.itemView.tvPayAmount");
            amount.setVisibility(View.GONE);
            TextView amountLabel = (TextView) messageViewHolder.itemView.findViewById(R.id.tvPayAmountLabel);
            Intrinsics.checkExpressionValueIsNotNull(amountLabel, "holder.itemView.tvPayAmountLabel");
            amountLabel.setVisibility(View.GONE);
        }
        // A new listener is set on every bind, so a recycled row clicks through to its current
        // item and not to the one it showed before.
        messageViewHolder.itemView.setOnClickListener(new MessageItemClickListener(this, messageViewHolder, messageInfo));
        // The image loader is fetched from ServiceLocator on each bind and loads the avatar URL
        // into the row's icon view.
        IImageLoader imageLoader = ServiceLocator.get(IImageLoader.class);
        View itemView = messageViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
        Context context = itemView.getContext();
        String avatarUrl = messageInfo.getAvatarUrl();
        View iconParent = messageViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(iconParent, "holder.itemView");
        imageLoader.loadAvaterIcon(context, avatarUrl, (SimpleDraweeView) iconParent.findViewById(R.id.ivPlayerIcon));
        // Seconds since the last login
        long secondsSinceLogin = ((System.currentTimeMillis() / 1000) - messageInfo.getLastLoginTime());
        // There are three tiers: up to 300 s, up to 600 s, and anything above that, each with its
        // own label and color. For example, a login 450 s ago gets the middle tier. A login time
        // in the future gives a negative value and falls into the first tier.
        if (secondsSinceLogin <= 300) {
            TextView lastOnline = (TextView) messageViewHolder.itemView.findViewById(R.id.tvLastOnlineTime);
            Intrinsics.checkExpressionValueIsNotNull(lastOnline, "holder.itemView.tvLastOnlineTime");
            lastOnline.setText("[5分钟前在线]");
            ((TextView) messageViewHolder.itemView.findViewById(R.id.tvLastOnlineTime)).setTextColor(Color.parseColor("#FF20C46F"));
        } else if (secondsSinceLogin <= 600) {
            TextView lastOnline = (TextView) messageViewHolder.itemView.findViewById(R.id.tvLastOnlineTime);
            Intrinsics.checkExpressionValueIsNotNull(lastOnline, "holder.itemView.tvLastOnlineTime");
            lastOnline.setText("[10分钟前在线]");
            ((TextView) messageViewHolder.itemView.findViewById(R.id.tvLastOnlineTime)).setTextColor(Color.parseColor("#FFFFA600"));
        } else {
            TextView lastOnline = (TextView) messageViewHolder.itemView.findViewById(R.id.tvLastOnlineTime);
            Intrinsics.checkExpressionValueIsNotNull(lastOnline, "holder.itemView.tvLastOnlineTime");
            lastOnline.setText("[30分钟前在线]");
            ((TextView) messageViewHolder.itemView.findViewById(R.id.tvLastOnlineTime)).setTextColor(Color.parseColor("#FF222222"));
        }
    }

    /**
     * Holds no itemView fields, so views are looked up by id on every bind.
     */
    public static final class MessageViewHolder extends RecyclerItemHolder {
        public MessageViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
        }
    }
}
