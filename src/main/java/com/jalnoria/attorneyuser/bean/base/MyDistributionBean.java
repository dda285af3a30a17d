/*
 * Serializable holder of four string values, each with a plain getter and setter. The values are
 * settled, descendTotal, subCommission and destCommission. Because every amount is kept as text, a
 * caller that needs arithmetic must parse it first.
 */
package com.jalnoria.attorneyuser.bean.base;

import java.io.Serializable;

public class MyDistributionBean implements Serializable {
    /**
     * Because the type is String, a null or empty value passes through the getters unchanged
     * rather than becoming zero.
     */
    private String settled;
    private String descendTotal;
    private String subCommission;
    private String destCommission;

    public String getSettled() {
        return settled;
    }

    public void setSettled(String settled) {
        this.settled = settled;
    }

    public String getDescendTotal() {
        return descendTotal;
    }

    public void setDescendTotal(String descendTotal) {
        this.descendTotal = descendTotal;
    }

    public String getSubCommission() {
        return subCommission;
    }

    public void setSubCommission(String subCommission) {
        this.subCommission = subCommission;
    }

    public String getDestCommission() {
        return destCommission;
    }

    public void setDestCommission(String destCommission) {
        this.destCommission = destCommission;
    }
}
