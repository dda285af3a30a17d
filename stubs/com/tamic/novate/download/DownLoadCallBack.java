package com.tamic.novate.download;

/** Stand-in for the novate HTTP library (not served): what a download reports, on the main thread. */
public abstract class DownLoadCallBack {
    public abstract void onError(com.tamic.novate.Throwable e);

    /** @param saveDirectory ends with a separator, so that saveDirectory + fileName is the file */
    public abstract void onSucess(String url, String saveDirectory, String fileName, long fileSize);

    public void onProgress(String url, int progress, long currentSize, long totalSize) {
    }
}
