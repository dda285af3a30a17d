package com.jalnoria.attorneyuser.bean.base;

/** A voucher trade: its id, the other agent, how many vouchers, the amount and when. */
public class DistriButeCardVoucherBusinessBean {
    private String id;
    private String nickname;
    /**
     * count and amount are text as sent. Parse them before adding them up.
     */
    private String count;
    private String amount;
    private String createdAt;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCount() {
        return count;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
