/*
 * Dialog click handler that allows H5GameManager to use mobile data, then opens content through
 * its helper with the type, title, content and data captured at construction.
 */
package unnamed;

import android.content.DialogInterface;

public class ConfirmClickListener implements DialogInterface.OnClickListener {

    public final H5GameManager host;
    public final int type;
    public final String title;
    public final String content;
    public final String data;

    public ConfirmClickListener(H5GameManager host, int type, String title, String content, String data) {
        this.host = host;
        this.type = type;
        this.title = title;
        this.content = content;
        this.data = data;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The flag is set before open is called, so it is already true while open runs.
        host.allowMobileNet = true;
        host.checkCGHelper().open(type, title, content, data, null, false);
    }
}
