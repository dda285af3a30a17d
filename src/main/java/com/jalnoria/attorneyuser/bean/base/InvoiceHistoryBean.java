package com.jalnoria.attorneyuser.bean.base;

/** An invoice applied for: its title, kind (company or person), amount, when, and how far it is. */
public class InvoiceHistoryBean {
    private String invoiceName;
    private String type;
    /**
     * amount is a whole int, unlike the text prices elsewhere. type and status are text as sent.
     */
    private int amount;
    private String createdAt;
    private String status;

    public String getInvoiceName() {
        return invoiceName;
    }

    public String getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getStatus() {
        return status;
    }
}
