package com.jalnoria.attorneyuser.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/** Pictures as the server takes them: JPEG in Base64. */
public class BitmapUtils {
    /** The picture at a path as Base64 JPEG, or "" when it cannot be read. */
    public static String bitmapToBase64(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 80 of 100 keeps the upload smaller. The Base64 text is then about a third larger
        // than these bytes.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        bitmap.recycle();
        // NO_WRAP leaves no line breaks in the text.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static ArrayList<String> bitmapsToBase64ArrayList(ArrayList<String> paths) {
        ArrayList<String> images = new ArrayList<>();
        for (String path : paths) {
            // An unreadable path adds "", so the result keeps one entry per path, in order.
            images.add(bitmapToBase64(path));
        }
        return images;
    }
}
