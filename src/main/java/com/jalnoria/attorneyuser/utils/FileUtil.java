/*
 * Static helpers for local files and pictures. getViewBp can feed saveImageToGallery, which writes
 * the bitmap as a PNG into the public Pictures folder and asks the media scanner to index it so it
 * shows among the device's pictures.
 */
package com.jalnoria.attorneyuser.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {
    public static boolean isFileExist(String path) {
        return new File(path).exists();
    }

    /** Deletes a file, or a folder with all that is in it. */
    public static void deleteFiles(File file) {
        // listFiles returns null for a plain file or an unreadable folder, which ends the
        // recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFiles(child);
            }
        }
        // Children go first because a folder is only deleted once empty; the result of delete is
        // ignored.
        file.delete();
    }

    /** A picture of the view as it shows. */
    public static Bitmap getViewBp(View view) {
        // A view not yet laid out has width 0, so it is measured against the screen width with
        // unbounded height and laid out at that size.
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(view.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Saves the picture among the device's pictures; 1 when saved, -1 when not. */
    public static int saveImageToGallery(Activity activity, Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, System.currentTimeMillis() + ".png");
        try {
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (IOException e) {
            return -1;
        }
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return 1;
    }

    /** Whether a picture's file is within the 10 MB the server takes. */
    public static boolean isWithinUploadSize(String path) {
        File file = new File(path);
        // 10 * 1024 * 1024 is 10485760 bytes; a folder or missing path fails isFile.
        return file.isFile() && file.length() <= 10 * 1024 * 1024;
    }
}
