/*
 * Declares a filter contract whose implementations expose their filter value as one string.
 */
package com.jalnoria.attorneyuser.utils.popupwindow;

/**
 * 过滤器的父类
 */

public interface BaseFilter {
    String getFilterStr();
}
