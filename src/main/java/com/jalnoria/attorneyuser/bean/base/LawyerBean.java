/*
 * Holds one lawyer's entry for the lists, with getters only. Fields never given a value stay at
 * their defaults: null for the strings and the list, 0 for online.
 */
package com.jalnoria.attorneyuser.bean.base;

import java.util.List;

/** A lawyer in the lists: who, where, which kinds of case, online or not. */
public class LawyerBean {
    private String id;
    private String username;
    private String headimg;
    private String address;
    private String office;
    private String grade;
    private String partisan;
    private int online;
    /**
     * Stays null unless a value is given, so code that walks the case kinds has to check for null
     * first.
     */
    private List<ProfessionBean> profession;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getAddress() {
        return address;
    }

    public String getOffice() {
        return office;
    }

    public String getGrade() {
        return grade;
    }

    public String getPartisan() {
        return partisan;
    }

    public int getOnline() {
        return online;
    }

    public List<ProfessionBean> getProfession() {
        return profession;
    }
}
