/*
 * Captures a manager, an order id and an error code; run passes the code and then the id to
 * releaseOrderCallbackOnFail, so the call can be posted and run later.
 */
package unnamed;

/** Tells the held order callback the order's state, which releases the order lock. */
public class OrderStateRunnable implements Runnable {
    public final H5GameManager host;
    public final String orderId;
    public final int errCode;

    public OrderStateRunnable(H5GameManager host, String orderId, int errCode) {
        this.host = host;
        this.orderId = orderId;
        this.errCode = errCode;
    }

    @Override
    public void run() {
        host.releaseOrderCallbackOnFail(errCode, orderId);
    }
}
