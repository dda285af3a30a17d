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
}
