/*
 * Dialog confirm handler that shows a loading indicator, then asks ChildAccountApi to set the
 * action item's props status to FINISHED, passing a PropsStatusCallback that wraps this listener
 * to handle the reply.
 */
package unnamed;

import android.content.DialogInterface;

public final class PropsStatusConfirmListener implements DialogInterface.OnClickListener {
    public final ConfirmReceiptAction action;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DialogUtil.showLoading(this.action.owner.getContext());
        ((ChildAccountApi) ServiceLocator.get(ChildAccountApi.class)).modifyPropsStatus(this.action.item.getId(), "FINISHED", null, new PropsStatusCallback(this, null));
    }

    public PropsStatusConfirmListener(ConfirmReceiptAction confirmReceiptAction) {
        this.action = confirmReceiptAction;
    }
}
