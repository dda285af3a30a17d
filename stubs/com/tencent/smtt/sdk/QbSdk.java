package com.tencent.smtt.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;
import android.webkit.ValueCallback;

import java.io.File;
import java.util.HashMap;

/**
 * Stand-in for Tencent's X5 SDK set-up (tbssdk): X5's browser core, which the SDK fetches and
 * loads at run time, cannot be had here. The set-up reports the core ready at once, and the app's
 * pages show in the system's WebView; a file to read goes to the system's viewer.
 */
public class QbSdk {
    private static boolean coreInited;

    /** What the set-up tells the app when it is done. */
    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        coreInited = true;
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }

    public static boolean isTbsCoreInited() {
        return coreInited;
    }

    /** Opens the file in the system's viewer, through the app's FileProvider (authority: package + ".fileProvider"). */
    public static void openFileReader(Context context, String filePath, HashMap<String, String> settings, ValueCallback<String> callback) {
        // settings and callback go unused; the X5 SDK's reader takes settings and reports through
        // callback.
        File file = new File(filePath);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.getName()));
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type == null ? "*/*" : type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
