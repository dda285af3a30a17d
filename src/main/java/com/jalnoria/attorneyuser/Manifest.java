/*
 * Holds two custom Android permission names as string constants in a nested holder class for code
 * references.
 */
package com.jalnoria.attorneyuser;

public final class Manifest {
    public Manifest() {
    }

    public static final class permission {
        public static final String MIPUSH_RECEIVE = "com.hyphenate.chatuidemo.permission.MIPUSH_RECEIVE";
        public static final String C2D_MESSAGE = "com.jalnoria.attorneyuser.permission.C2D_MESSAGE";
    }
}
