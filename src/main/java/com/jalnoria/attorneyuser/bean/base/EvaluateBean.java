package com.jalnoria.attorneyuser.bean.base;

/** A rating of a finished service: 1 agree, 2 disagree, with its text; a lawyer's profile lists them as comments. */
public class EvaluateBean {
    private int type;
    private String content;
    private String username;

    /**
     * This is made for sending a rating. username stays null; only ratings listed on a profile
     * carry it.
     */
    public EvaluateBean(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getUsername() {
        return username;
    }
}
