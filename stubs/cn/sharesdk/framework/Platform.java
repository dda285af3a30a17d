package cn.sharesdk.framework;

import android.graphics.Bitmap;

/**
 * Stand-in for ShareSDK's platform (the third-party sign-in and share services are not rebuilt):
 * every action answers that the service is not available here.
 */
public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Signs in and fetches the user (null: the signed-in user). */
    public void showUser(String account) {
        // Here onError runs at once on the caller's thread; ShareSDK answers later, off the main
        // thread.
        listener.onError(this, ACTION_USER_INFOR, new Throwable(name + " 服务在此不可用"));
    }

    /** Shares the content of the params on the platform. */
    public void share(ShareParams params) {
        listener.onError(this, ACTION_SHARE, new Throwable(name + " 服务在此不可用"));
    }

    /** What is shared: kind, title, text, link and picture. */
    public static class ShareParams {
        private int shareType;
        private String title;
        private String text;
        private String url;
        private Bitmap imageData;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }
    }
}
