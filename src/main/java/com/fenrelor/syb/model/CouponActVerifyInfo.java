package com.fenrelor.syb.model;

/** Coupon activity info cached by CouponManager. */
public class CouponActVerifyInfo {
}
