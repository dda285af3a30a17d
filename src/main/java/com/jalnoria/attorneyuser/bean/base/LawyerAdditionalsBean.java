package com.jalnoria.attorneyuser.bean.base;

/** A case a lawyer shows on the profile. */
public class LawyerAdditionalsBean {
    /**
     * summary is shown as the case's text.
     */
    private String summary;

    public LawyerAdditionalsBean(String summary) {
        this.summary = summary;
    }

    public String getSummary() {
        return summary;
    }
}
