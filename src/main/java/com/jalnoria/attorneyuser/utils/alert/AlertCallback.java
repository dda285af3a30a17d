/*
 * Abstract callback with one method for each of two dialog buttons.
 */
package com.jalnoria.attorneyuser.utils.alert;

/**
 * Alert 点击事件接口
 */

public abstract class AlertCallback {

    public abstract void onPositive();

    public abstract void onNegative();

}
