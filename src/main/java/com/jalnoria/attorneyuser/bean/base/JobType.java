/*
 * Plain holder of a public int id and a String name.
 */
package com.jalnoria.attorneyuser.bean.base;

public class JobType {
    public int id;
    public String name;
}
