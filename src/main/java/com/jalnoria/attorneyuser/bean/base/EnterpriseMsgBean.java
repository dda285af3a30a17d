package com.jalnoria.attorneyuser.bean.base;

/** An article: its title and the link of its page. */
public class EnterpriseMsgBean {
    private String title;
    /**
     * link is the address opened for the article.
     */
    private String link;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
