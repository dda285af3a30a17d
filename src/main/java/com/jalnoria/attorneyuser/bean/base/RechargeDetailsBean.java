package com.jalnoria.attorneyuser.bean.base;

/** A paid top-up: its coins, when, and whether it is invoiced (invoice 1); select is the pick on the invoicing screen. */
public class RechargeDetailsBean {
    private String id;
    private int amount;
    private String createdAt;
    private int invoice;
    /**
     * Being transient, Gson and Java serialization skip this field. It starts false and only
     * setSelect changes it.
     */
    private transient boolean select;

    public String getId() {
        return id;
    }

    public int getAmount() {
        return amount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getInvoice() {
        return invoice;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
