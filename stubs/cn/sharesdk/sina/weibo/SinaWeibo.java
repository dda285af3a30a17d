package cn.sharesdk.sina.weibo;

/** Stand-in for ShareSDK (not served): the name of its SinaWeibo platform. */
public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
