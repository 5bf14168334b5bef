// Stand-in for SoulPermission (com.qw:soulpermission is not served): only
// checkAndRequestPermissions, which HomeFragment calls. It asks through the top activity's result
// registry.
package com.qw.soul.permission

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.yk.wifi.redrabbit.app.CTMyApplication
import com.yk.wifi.redrabbit.util.ActivityUtil

import app.ui.UiUtils
import app.util.ArrayUtils
import com.qw.soul.permission.bean.Permissions
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener

class SoulPermission private constructor() {

    companion object {
        private val instance = SoulPermission()

        fun getInstance(): SoulPermission {
            return instance
        }
    }

    // Gives each request its own key in the activity's result registry.
    private var requestCount = 0

    /**
     * Asks for the permissions not yet granted through the top activity; answers once on
     * [listener]: onAllPermissionOk with all of them, or onPermissionDenied with those still denied.
     */
    fun checkAndRequestPermissions(permissions: Permissions, listener: CheckRequestPermissionsListener) {
        val items = permissions.permissions
        val context = CTMyApplication.CONTEXT
        val missing = ArrayUtils.toList(items).filter {
            ContextCompat.checkSelfPermission(context, it.permissionName) != PackageManager.PERMISSION_GRANTED
        }
        // Below M permissions are granted at install.
        if (missing.isEmpty() || UiUtils.isLegacyTargetSdk(context)) {
            listener.onAllPermissionOk(items)
            return
        }
        val activity = ActivityUtil.getInstance().currentActivity() as? ComponentActivity
        if (!UiUtils.isActivityAlive(activity)) {
            // No screen to ask on.
            listener.onPermissionDenied(UiUtils.toItemArray(missing))
            return
        }
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = activity!!.activityResultRegistry.register(
            "permission_" + requestCount++,
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher.unregister()
            val denied = missing.filter { result[it.permissionName] != true }
            if (denied.isEmpty()) {
                listener.onAllPermissionOk(items)
            } else {
                listener.onPermissionDenied(UiUtils.toItemArray(denied))
            }
        }
        launcher.launch(missing.map { it.permissionName }.toTypedArray())
    }
}
