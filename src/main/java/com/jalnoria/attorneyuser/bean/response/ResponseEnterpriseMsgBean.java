package com.jalnoria.attorneyuser.bean.response;

import com.jalnoria.attorneyuser.bean.base.EnterpriseMsgBean;

import java.util.List;

/** A page of articles and the tags to search by. */
public class ResponseEnterpriseMsgBean {
    private List<EnterpriseMsgBean> articles;
    private List<String> tags;

    public List<EnterpriseMsgBean> getArticles() {
        return articles;
    }

    public List<String> getTags() {
        return tags;
    }
}
