package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.fenrelor.syb.R;

/** The feedback form (text and a submit button) inside its host screen; a non-empty text goes to the listener. */
public class FeedbackPanel {
    public static class Host {
        public final Activity activity;

        public Host(Activity activity) {
            this.activity = activity;
        }
    }

    public final Host host;
    public final EditText contentEdit;
    public OnFeedbackSubmitListener onSubmitListener;

    public FeedbackPanel(Activity activity, View root) {
        host = new Host(activity);
        contentEdit = root.findViewById(R.id.feedback_content_edit);
        root.findViewById(R.id.confirm_btn).setOnClickListener(v -> {
            String content = contentEdit.getText().toString().trim();
            if (content.isEmpty()) {
                DialogUtil.showToast(activity, "请输入反馈内容");
                return;
            }
            DialogUtil.showLoading(activity);
            onSubmitListener.submitFeedback(null, content);
        });
    }
}
