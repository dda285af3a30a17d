/*
 * Serializable holder for a single calcPrice string, read and written through its getter and
 * setter.
 */
package com.jalnoria.attorneyuser.bean.base;

import java.io.Serializable;

public class GetAmountBean implements Serializable {

    /**
     * calcPrice : string
     */

    private String calcPrice;

    public String getCalcPrice() {
        return calcPrice;
    }

    public void setCalcPrice(String calcPrice) {
        this.calcPrice = calcPrice;
    }
}
