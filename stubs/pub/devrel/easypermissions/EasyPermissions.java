package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Stand-in for EasyPermissions (served only as an androidx build, which does not sit beside the
 * support libraries here): asks the system for runtime permissions.
 */
public class EasyPermissions {

    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Asks for the permissions; the answer comes to the activity's onRequestPermissionsResult. */
    public static void requestPermissions(Activity host, String rationale, int requestCode, String... perms) {
        // rationale is ignored; EasyPermissions may show it first.
        ActivityCompat.requestPermissions(host, perms, requestCode);
    }
}
