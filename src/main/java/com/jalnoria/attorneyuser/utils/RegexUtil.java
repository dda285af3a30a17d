package com.jalnoria.attorneyuser.utils;

/** Checks of what the user types in forms. */
public class RegexUtil {
    /** A mainland mobile number: 11 digits starting 13 to 19. */
    public static boolean checkMobile(String mobile) {
        // matches needs the whole string to fit, so spaces or a +86 prefix fail.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    public static boolean checkEmail(String email) {
        return email != null && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    /** A real name: 2 to 15 Chinese characters (with · between parts), or 2 to 30 Latin letters and spaces. */
    public static boolean checkRealName(String name) {
        // The length limits count the · as well. The Latin form starts with a letter and is 2 to
        // 30 characters in all.
        return name != null && (name.matches("[\\u4e00-\\u9fa5]+(·[\\u4e00-\\u9fa5]+)*") && name.length() >= 2 && name.length() <= 15
                || name.matches("[A-Za-z][A-Za-z ]{1,29}"));
    }
}
