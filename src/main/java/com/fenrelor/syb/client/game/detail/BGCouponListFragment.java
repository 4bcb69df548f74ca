package com.fenrelor.syb.client.game.detail;

/**
 * 游戏的代金券（BT）
 */
public class BGCouponListFragment extends GCouponListFragment {
}
