package com.fenrelor.syb.manager.event;

public interface ICouponEvent {
    /** The count of unused coupons is known. */
    void onUnusedAmount(int amount);
}
