/*
 * Runs a callback once every listed permission is granted. request runs it at once when nothing is
 * missing; otherwise it stores the callback and asks the system for the whole list. The activity
 * passes the answer to onRequestPermissionsResult, which runs the stored callback only if every
 * result is a grant. Only one callback is stored at a time.
 */
package cat.dog.tseven.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runs a callback once all the permissions are granted, asking the system for those that are not.
 * The activity routes onRequestPermissionsResult here.
 */
public class PermissionHelper {

    public interface Callback {
        void onGranted();
    }

    private static final int REQUEST_CODE = 1001;
    /**
     * Shared across all callers, so a second request made before the first is answered replaces
     * the first callback.
     */
    private static Callback pending;

    public static void request(Activity activity, Callback callback, String... permissions) {
        for (String permission : permissions) {
            // The first missing permission is enough to ask again for the whole list, including
            // permissions that are already granted.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                pending = callback;
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
                return;
            }
        }
        callback.onGranted();
    }

    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        Callback callback = pending;
        // Answers with another request code, or arriving when no callback is waiting, are ignored.
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        // Cleared before the results are checked, so a refused permission drops the callback and
        // the user must start the action again.
        pending = null;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        // An empty result array, as when the request is cancelled, runs nothing.
        if (grantResults.length > 0) {
            callback.onGranted();
        }
    }
}
