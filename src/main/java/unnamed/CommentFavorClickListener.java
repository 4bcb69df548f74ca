package unnamed;

import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.CommentReplyInfo;
import com.fenrelor.syb.util.NavigationUtil;

public class CommentFavorClickListener implements View.OnClickListener {
    public final CommentPresenter presenter;
    public final CommentReplyInfo replyInfo;

    public CommentFavorClickListener(CommentPresenter commentPresenter, CommentReplyInfo commentReplyInfo) {
        this.presenter = commentPresenter;
        this.replyInfo = commentReplyInfo;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (ServiceLocator.get(UserManager.class).isGuest()) {
            NavigationUtil.getInstance().toLogin(CommentPresenter.getContext(this.presenter), true);
        } else if (this.replyInfo.getReviewStatus() == 3) {
            UIUtil.showToast(CommentPresenter.getContext(this.presenter), ResourceUtil.getString(R.string.comment_reply_favor_forbidden));
        } else {
            ServiceLocator.get(CommentService.class).favorComment(CommentPresenter.getOwner(this.presenter), this.replyInfo.getIsLike(), this.replyInfo.getCid(), this.replyInfo.getReplyId());
        }
    }
}
