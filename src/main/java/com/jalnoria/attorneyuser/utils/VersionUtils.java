package com.jalnoria.attorneyuser.utils;

public class VersionUtils {
    /**
     * Compares dotted version names part by part as numbers ("1.10" is newer than "1.9").
     *
     * @return 1 when version1 is newer, -1 when it is older, 0 when both are the same
     */
    public static int compareVersion(String version1, String version2) {
        String[] parts1 = version1.split("\\.");
        String[] parts2 = version2.split("\\.");
        for (int i = 0; i < Math.max(parts1.length, parts2.length); i++) {
            // A missing part counts as 0, so "1.0" equals "1". A part that is not a number also
            // counts as 0.
            int n1 = i < parts1.length ? toInt(parts1[i]) : 0;
            int n2 = i < parts2.length ? toInt(parts2[i]) : 0;
            if (n1 != n2) {
                return n1 > n2 ? 1 : -1;
            }
        }
        return 0;
    }

    private static int toInt(String part) {
        try {
            // Only the part itself is trimmed and parsed, so "2-beta" fails and gives 0.
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
