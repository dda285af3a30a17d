package com.tamic.novate;

/** Stand-in for the novate HTTP library (not served): the error a failed download reports. */
public class Throwable extends Exception {
    public Throwable(java.lang.Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
