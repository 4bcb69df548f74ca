/*
 * Turns an item click in the activity-type list into a call on SelectActTypeDialog: the item is
 * cast to Integer and passed to the dialog's type callback, and then the dialog is closed.
 */
package unnamed;

import com.fenrelor.syb.client.myself.rebaterecord.SelectActTypeDialog;

/** A tap on an activity type: hands the type to the dialog's listener and closes the dialog. */
public class ActTypeSelectListener implements BaseListAdapter.OnItemClickListener {
    private final SelectActTypeDialog dialog;

    public ActTypeSelectListener(SelectActTypeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(int position, Object item) {
        // The callback may be unset, and the dialog is dismissed either way. The item must be an
        // Integer, or the cast throws.
        if (dialog.getOnTypeSelected() != null) dialog.getOnTypeSelected().invoke((Integer) item);
        dialog.dismiss();
    }
}
