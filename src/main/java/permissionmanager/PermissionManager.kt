package permissionmanager

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.yk.wifi.redrabbit.app.CTMyApplication
import com.yk.wifi.redrabbit.util.ActivityUtil

import app.model.Item
import app.ui.UiUtils
import app.util.ArrayUtils
import permissioncallback.PermissionCallback

class PermissionManager private constructor() {

    companion object {
        private val instance = PermissionManager()

        fun getInstance(): PermissionManager {
            return instance
        }
    }

    // Gives each request its own key in the activity's result registry.
    private var requestCount = 0

    /**
     * Asks for the items not yet granted through the top activity; answers once on [callback]:
     * onAllPermissionOk with all items, or onPermissionDenied with those still denied.
     */
    fun requestPermission(items: Array<Item>, callback: PermissionCallback) {
        val context = CTMyApplication.CONTEXT
        val missing = ArrayUtils.toList(items).filter {
            ContextCompat.checkSelfPermission(context, it.name) != PackageManager.PERMISSION_GRANTED
        }
        // Below M permissions are granted at install.
        if (missing.isEmpty() || UiUtils.isLegacyTargetSdk(context)) {
            callback.onAllPermissionOk(items)
            return
        }
        val activity = ActivityUtil.getInstance().currentActivity() as? ComponentActivity
        if (!UiUtils.isActivityAlive(activity)) {
            // No screen to ask on.
            callback.onPermissionDenied(UiUtils.toItemArray(missing))
            return
        }
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = activity!!.activityResultRegistry.register(
            "permission_" + requestCount++,
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher.unregister()
            val denied = missing.filter { result[it.name] != true }
            if (denied.isEmpty()) {
                callback.onAllPermissionOk(items)
            } else {
                callback.onPermissionDenied(UiUtils.toItemArray(denied))
            }
        }
        launcher.launch(missing.map { it.name }.toTypedArray())
    }
}
