/*
 * Carries the unused coupon count.
 */
package com.fenrelor.syb.manager.event;

/** Notified through EventCenter with the count of the user's unused coupons. */
public interface ICouponEvent {
    /**
     * The count is the full number of unused coupons, not a change in that number.
     */
    void onUnusedAmount(int unUsedAmount);
}
