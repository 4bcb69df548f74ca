// Stands in for the Tencent IM chat UI kit's message list: one row per message with the sender's avatar.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.graphics.Outline;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageLayout extends ListView {
    /** Told when a message's avatar is tapped. */
    public interface OnItemClickListener {
        void onUserIconClick(View view, int position, V2TIMMessage message);
    }

    private List<V2TIMMessage> messages = new ArrayList<>();
    private int avatarRadius;
    private int[] avatarSize = {40, 40};
    private int avatar;
    private OnItemClickListener listener;

    MessageLayout(Context context) {
        super(context);
        setDivider(null);
        setAdapter(new BaseAdapter() {
            public int getCount() {
                return messages.size();
            }

            public Object getItem(int position) {
                return messages.get(position);
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                return row(position);
            }
        });
    }

    void setMessages(List<V2TIMMessage> messages) {
        this.messages = messages;
        ((BaseAdapter) getAdapter()).notifyDataSetChanged();
        setSelection(messages.size() - 1);
    }

    public void setAvatarRadius(int radius) {
        avatarRadius = radius;
    }

    /** Width and height in dp. */
    public void setAvatarSize(int[] size) {
        avatarSize = size;
    }

    public void setAvatar(int resId) {
        avatar = resId;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private View row(int position) {
        V2TIMMessage message = messages.get(position);
        float dp = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(message.self ? Gravity.END : Gravity.START);
        row.setPadding((int) (8 * dp), (int) (4 * dp), (int) (8 * dp), (int) (4 * dp));
        ImageView icon = new ImageView(getContext());
        icon.setId(getResources().getIdentifier(message.self ? "right_user_icon_view" : "left_user_icon_view", "id", getContext().getPackageName()));
        if (avatar != 0) icon.setImageResource(avatar);
        icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        icon.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), avatarRadius);
            }
        });
        icon.setClipToOutline(true);
        icon.setOnClickListener(v -> {
            if (listener != null) listener.onUserIconClick(v, position, message);
        });
        TextView text = new TextView(getContext());
        text.setText(message.text);
        text.setPadding((int) (8 * dp), 0, (int) (8 * dp), 0);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams((int) (avatarSize[0] * dp), (int) (avatarSize[1] * dp));
        if (message.self) row.addView(text);
        row.addView(icon, iconParams);
        if (!message.self) row.addView(text);
        return row;
    }
}
