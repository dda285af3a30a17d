package cn.finalteam.rxgalleryfinal.rxbus;

/** Stand-in for RxGalleryFinal's result receiver (not served): gets the gallery's answer on the main thread. */
public abstract class RxBusResultDisposable<T> {
    protected abstract void onEvent(T t) throws Exception;

    /** Hands the answer on; an error in the receiver is dropped, as the library's does. */
    public void deliver(T t) {
        try {
            onEvent(t);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
