package com.jalnoria.attorneyuser.bean.base;

import java.util.List;

/** A category of contract templates and its kinds. */
public class ContractTypeBean {
    private String title;
    /**
     * childs has no default and stays null when not set.
     */
    private List<ChildsBean> childs;

    public String getTitle() {
        return title;
    }

    public List<ChildsBean> getChilds() {
        return childs;
    }
}
