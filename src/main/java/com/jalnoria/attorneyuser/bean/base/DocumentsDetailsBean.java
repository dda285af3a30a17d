package com.jalnoria.attorneyuser.bean.base;

import java.util.List;

/** A document review of the user with its pictures and the lawyer who took it. */
public class DocumentsDetailsBean {
    private String category;
    private String consignee;
    private String tel;
    private String remark;
    private String price;
    /**
     * This uses the lawyer shape of LawyerLetterDetailsBean, so changing that class changes this
     * one too.
     */
    private LawyerLetterDetailsBean.Lawyer lawyer;
    private String createdAt;
    private int status;
    /** Addresses of the pictures of the documents. */
    private List<String> mainImages;

    public String getCategory() {
        return category;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getTel() {
        return tel;
    }

    public String getRemark() {
        return remark;
    }

    public String getPrice() {
        return price;
    }

    public LawyerLetterDetailsBean.Lawyer getLawyer() {
        return lawyer;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getStatus() {
        return status;
    }

    /**
     * There is no default, so this is null when the answer carries no pictures.
     */
    public List<String> getMainImages() {
        return mainImages;
    }
}
