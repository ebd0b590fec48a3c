/*
 * The adapter calls this back whenever a coupon's selection changes.
 */
package com.example.administrator.zy_app.activitys.mine.coupons;

public interface UpdateCouponView {

    /**
     * 更新数据
     */
    void update();
}
