/*
 * Static Android UI helpers: showing a short toast, checking the app's target SDK and the calling
 * thread, testing whether an activity is still usable, and turning a permission list into an
 * array. The methods share no state beyond the log tag.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Looper;
import android.widget.Toast;

import java.util.List;

import app.log.Logger;
import com.qw.soul.permission.bean.Permission;

public class UiUtils {

    public static final String TAG = "\u3044\u3044\u3041\u3041";

    public static void showToast(Context context, String text) {

        // A null context is ignored, so no toast is shown.
        if (context == null) return;

        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();

    }

    public static boolean isLegacyTargetSdk(Context context) {

        ApplicationInfo ai = context.getApplicationInfo();

        // True only when the app targets an SDK below API 23 (M).
        return ai.targetSdkVersion < Build.VERSION_CODES.M;

    }

    public static boolean isOnMainThread() {

        long mainThreadId = Looper.getMainLooper().getThread().getId();

        long currentThreadId = Thread.currentThread().getId();

        // Compares thread ids, so this is true only on the thread that owns the main looper.
        return mainThreadId == currentThreadId;

    }

    public static boolean isActivityAlive(Activity activity) {

        if (activity == null) {

            return false;

        }

        // Finishing is checked before destroyed, and each failing case logs the activity's simple
        // class name.
        if (activity.isFinishing()) {

            Logger.warn(TAG, " activity is finishing :" +
                    activity.getClass().getSimpleName());

            return false;

        }

        if (activity.isDestroyed()) {

            Logger.warn(TAG, " activity is destroyed :" +
                    activity.getClass().getSimpleName());

            return false;

        }

        return true;

    }

    public static Permission[] toItemArray(List<Permission> list) {

        // A zero-length array lets toArray allocate one of the list's exact size.
        return list.toArray(new Permission[0]);

    }

}
