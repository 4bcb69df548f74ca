/*
 * Builds a two-item list dialog from the title, content and url stored in the fragment arguments.
 * The first item sends the content and link to another app through a chooser. The second puts the
 * link on the clipboard and confirms with a toast.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

/** Shares the app: to another app through the system share sheet, or by copying the link. */
public class AppShareDialog extends DialogFragment {
    /**
     * Kept in the arguments bundle rather than in fields, because the framework restores arguments
     * when it recreates the fragment.
     */
    public static AppShareDialog newInstance(String title, String content, String url) {
        AppShareDialog dialog = new AppShareDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        args.putString("url", url);
        dialog.setArguments(args);
        return dialog;
    }

    public void show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), "AppShareDialog");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        String title = args.getString("title"), url = args.getString("url");
        return new AlertDialog.Builder(getActivity()).setTitle(title)
                .setItems(new String[]{"分享给好友", "复制链接"}, (d, which) -> {
                    if (which == 0) {
                        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                                .putExtra(Intent.EXTRA_SUBJECT, title)
                                .putExtra(Intent.EXTRA_TEXT, args.getString("content") + " " + url);
                        startActivity(Intent.createChooser(send, title));
                    } else {
                        DialogUtil.copyToClipboard(getActivity(), url);
                        DialogUtil.showToast(getActivity(), "链接已复制");
                    }
                }).create();
    }
}
