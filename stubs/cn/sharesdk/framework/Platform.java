package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's platform (the third-party sign-in and share services are not rebuilt):
 * every action answers that the service is not available here.
 */
public class Platform {
    public static final int ACTION_USER_INFOR = 8;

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
        listener.onError(this, ACTION_USER_INFOR, new Throwable(name + " 服务在此不可用"));
    }
}
