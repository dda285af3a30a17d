package com.tamic.novate;

/**
 * Stand-in for the novate HTTP library (not served): the subscriber type that its requests report
 * to, an RxJava 1 Subscriber.
 */
public abstract class BaseSubscriber<T> extends rx.Subscriber<T> {
}
