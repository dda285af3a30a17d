/*
 * Shared constants; PAGE_SIZE sets the size of each page for paged lists.
 */
package com.jalnoria.attorneyuser.settings;

public class Constant {
    public static final int PAGE_SIZE = 10;//每页条数
}
