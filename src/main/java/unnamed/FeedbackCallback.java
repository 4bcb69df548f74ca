/*
 * Forwards submitted feedback text to UserManager.postFeedback with fixed extra arguments and
 * reports the result through a FeedbackResultCallback tied to the host panel's activity.
 */
package unnamed;

public class FeedbackCallback implements OnFeedbackSubmitListener {
    public final FeedbackPanel feedbackView;

    public FeedbackCallback(FeedbackPanel feedbackView) {
        this.feedbackView = feedbackView;
    }

    @Override
    public void submitFeedback(String image, String content) {
        ServiceLocator.get(UserManager.class)
                .postFeedback(content,
                        5,
                        "",
                        "",
                        "",
                        new FeedbackResultCallback(this, feedbackView.host.activity));
    }
}
