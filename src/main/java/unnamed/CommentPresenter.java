/*
 * Binds CommentReplyInfo items into the notification row layout, showing the nickname, the content
 * and a like label with its count, and hands taps on the label to CommentFavorClickListener. The
 * nested Page fragment keeps the comment id in its arguments, loads the replies for that id, and
 * registers this binder for CommentReplyInfo. It lists its data again whenever an answer with tag
 * 701 succeeds.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.CommentReplyInfo;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** A comment reply's row: who, what, and its likes (a tap likes it or takes the like back). */
public class CommentPresenter extends ItemBinder<CommentReplyInfo, BaseViewHolder> {
    /** The replies of one comment (tag 1506, /comment/reply_list); a like reloads them. */
    public static class Page extends ServerListFragment {
        public static Page newInstance(long commentId) {
            Page page = new Page();
            Bundle args = new Bundle();
            // Fragment arguments survive the fragment being recreated, so load can still read the
            // id later.
            args.putLong("extra_comment_detail_id", commentId);
            page.setArguments(args);
            return page;
        }

        @Override
        public LinkedHashMap<Class<?>, ItemBinder<?, ?>> getClassProvider() {
            LinkedHashMap<Class<?>, ItemBinder<?, ?>> binders = new LinkedHashMap<>();
            // Each call makes a new binder, with the activity as context and this page as owner.
            binders.put(CommentReplyInfo.class, new CommentPresenter(getActivity(), this));
            return binders;
        }

        @Override
        public void load(ResultCallback callback) {
            Map<String, String> params = new HashMap<>();
            // Relies on newInstance having set the arguments; the long id is sent as text under
            // "cid".
            params.put("cid", String.valueOf(getArguments().getLong("extra_comment_detail_id")));
            RequestManager.getInstance().send(new PathRequest(1506, "/comment/reply_list",
                    new com.google.gson.reflect.TypeToken<java.util.List<CommentReplyInfo>>() {}.getType(), params, callback));
        }

        @Override
        public void onRequestSuccessOnUI(ApiResponse apiResponse, int requestTag) {
            super.onRequestSuccessOnUI(apiResponse, requestTag);
            // 701 is the tag favorComment sends, so a successful like or unlike hands the current
            // data to onListRefresh, after the base class has handled the answer.
            if (requestTag == 701) onListRefresh(getDataList());
        }
    }

    final Context context;
    final Object owner;

    public CommentPresenter(Context context, Object owner) {
        this.context = context;
        this.owner = owner;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Reuses the item_inform_msg layout, so its title, content and time views hold the
        // nickname, the content and the like label.
        return new BaseViewHolder(inflater.inflate(R.layout.item_inform_msg, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull CommentReplyInfo item) {
        holder.setText(R.id.msg_title, item.getNickName());
        holder.setText(R.id.msg_content, item.getContent());
        // The time view shows the like state and count; for example, isLike 1 with 5 likes reads
        // "已赞 5", and any other isLike reads "赞 5".
        holder.setText(R.id.msg_time, (item.getIsLike() == 1 ? "已赞 " : "赞 ") + item.getLikeCount());
        // A new listener on every bind captures the current item, so a recycled row acts on the
        // item bound to it last.
        holder.setOnClickListener(R.id.msg_time, new CommentFavorClickListener(this, item));
    }
}
