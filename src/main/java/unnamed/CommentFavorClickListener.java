/*
 * Click handler for liking a comment reply. Guests are sent to login with the presenter's context,
 * replies with review status 3 get a forbidden toast, and every other reply sends a favor request
 * through CommentService.
 */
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

    @Override
    public void onClick(View view) {
        // The guest check comes first, so a guest never sees the review-status toast.
        if (ServiceLocator.get(UserManager.class).isGuest()) {
            NavigationUtil.getInstance().toLogin(this.presenter.context, true);
        } else if (this.replyInfo.getReviewStatus() == 3) {
            UIUtil.showToast(this.presenter.context, ResourceUtil.getString(R.string.comment_reply_favor_forbidden));
        } else {
            // The reply's current isLike value is passed unchanged, along with the presenter's
            // owner rather than its context, plus the comment and reply ids.
            ServiceLocator.get(CommentService.class).favorComment(this.presenter.owner, this.replyInfo.getIsLike(), this.replyInfo.getCid(), this.replyInfo.getReplyId());
        }
    }
}
