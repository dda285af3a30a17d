package com.jalnoria.attorneyuser.utils;

import java.io.File;

public class FileUtil {
    public static boolean isFileExist(String path) {
        return new File(path).exists();
    }

    /** Deletes a file, or a folder with all that is in it. */
    public static void deleteFiles(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFiles(child);
            }
        }
        file.delete();
    }

    /** Whether a picture's file is within the 10 MB the server takes. */
    public static boolean getFileSize(String path) {
        File file = new File(path);
        return file.isFile() && file.length() <= 10 * 1024 * 1024;
    }
}
