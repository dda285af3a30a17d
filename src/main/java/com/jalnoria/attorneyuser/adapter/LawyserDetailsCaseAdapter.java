package com.jalnoria.attorneyuser.adapter;

/** The profile's list of cases, as the older profile shows them. */
public class LawyserDetailsCaseAdapter extends LawyserDetailsCaseAdapter_1 {
}
