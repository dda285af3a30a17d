/*
 * Serializable holder of three int counts and an int VIP flag. The flag can be read two ways: as
 * the raw int through getIsVip, or as a boolean through isVip.
 */
package com.jalnoria.attorneyuser.bean.base;

import java.io.Serializable;

public class VipInfoBean implements Serializable {

    /**
     * checkTotal : 0
     * letterTotal : 0
     * isVip : 1
     * reverseTotal : 0
     */

    private int checkTotal;
    private int letterTotal;
    private int isVip;
    private int reverseTotal;

    /**
     * True only when the stored flag is exactly 1, so 0, 2 or any other value gives false.
     */
    public boolean isVip() {

        return isVip==1;
    }

    /**
     * Writes the same isVip field as setIsVip, so either setter can be used.
     */
    public void setVip(int vip) {
        isVip = vip;
    }

    public int getCheckTotal() {
        return checkTotal;
    }

    public void setCheckTotal(int checkTotal) {
        this.checkTotal = checkTotal;
    }

    public int getLetterTotal() {
        return letterTotal;
    }

    public void setLetterTotal(int letterTotal) {
        this.letterTotal = letterTotal;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getReverseTotal() {
        return reverseTotal;
    }

    public void setReverseTotal(int reverseTotal) {
        this.reverseTotal = reverseTotal;
    }
}
