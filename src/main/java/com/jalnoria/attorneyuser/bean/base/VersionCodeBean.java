/*
 * Holds an app-version reply: version, release note, an int force-update flag and a download path.
 * There are no setters.
 */
package com.jalnoria.attorneyuser.bean.base;

public class VersionCodeBean {
    private String version;
    private String note;
    private int forceUpdate;
    private String downloadPath;

    public String getVersion() {
        return version;
    }

    public String getNote() {
        return note;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public String getDownloadPath() {
        return downloadPath;
    }
}
