package com.jalnoria.attorneyuser.adapter;

/** The user's criminal defences: rows as the labour arbitrations show them. */
public class MyPleadAdapter extends MyArbitrageAdapter {
}
