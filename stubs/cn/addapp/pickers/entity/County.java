package cn.addapp.pickers.entity;

/** Stand-in for android-pickers' county (cn.addapp.pickers, not served). */
public class County extends Area {
}
