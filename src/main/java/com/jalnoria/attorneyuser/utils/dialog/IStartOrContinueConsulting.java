/*
 * Single-method callback taking an int position, named for starting or continuing consulting.
 */
package com.jalnoria.attorneyuser.utils.dialog;

public interface IStartOrContinueConsulting {
    public void startOrContinueConsulting(int position);
}
