/*
 * Answers whether the app may post notifications, using reflective calls chosen by API level, and
 * whether a given notification channel is switched on. Below Android O it asks AppOpsManager about
 * the post-notification op; from O on it asks the notification service behind NotificationManager
 * about the package and uid.
 */
package com.yk.wifi.redrabbit.util

import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi

object NotificationsUtils {
    /**
     * 检查是否支持
     */
    fun areNotificationsEnabled(context: Context): Boolean {
        val version: Int = Build.VERSION.SDK_INT
        // The answer comes from the reflective check for the running API level.
        return if (version < Build.VERSION_CODES.O) {
            isEnableV19(context)
        } else {
            isEnableV26(context)
        }
    }

    /**
     * 8.0以下判断方式
     */
    private fun isEnableV19(context: Context): Boolean {
        val mAppOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val appInfo = context.applicationInfo
        val pkg = context.applicationContext.packageName
        val uid = appInfo.uid

        var isOpened = false
        try {
            // Both checkOpNoThrow and OP_POST_NOTIFICATION are looked up reflectively; the op
            // value is passed with the app's uid and package, and only MODE_ALLOWED counts as
            // enabled.
            val appOpsClass = Class.forName(AppOpsManager::class.java.name)
            val checkOpNoThrowMethod = appOpsClass.getMethod(
                "checkOpNoThrow",
                Int::class.javaPrimitiveType!!, Integer.TYPE, String::class.java
            )
            val opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION")
            // OP_POST_NOTIFICATION is static, so the object handed to get is ignored.
            val value = opPostNotificationValue.get(Int::class.java) as Int
            isOpened = checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) as Int == AppOpsManager.MODE_ALLOWED

        } catch (e: Exception) {
            return isOpened
        }


        return isOpened
    }

    /**
     * 8.0以上判断方式
     */
    private fun isEnableV26(mContext: Context): Boolean {
        val appInfo = mContext.applicationInfo
        val pkg = mContext.applicationContext.packageName
        val uid = appInfo.uid
        try {
            val manager = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // getService is not public, hence getDeclaredMethod plus setAccessible before invoking
            // it.
            val getServiceMethod = manager.javaClass.getDeclaredMethod("getService")
            getServiceMethod.isAccessible = true
            val service = getServiceMethod.invoke(manager)
            val method = service!!.javaClass.getDeclaredMethod(
                "areNotificationsEnabledForPackage",
                String::class.java,
                Integer.TYPE
            )
            method.setAccessible(true)
            return method.invoke(service, pkg, uid) as Boolean
        } catch (e: Exception) {
            return true
        }

    }


    /**
     * 检查channel是有可用
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    fun checkNotificationsChannelEnabled(context: Context, channelID: String?): Boolean {

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A channel that does not exist counts as disabled; otherwise any importance except
        // IMPORTANCE_NONE counts as enabled.
        val channel = manager.getNotificationChannel(channelID) ?: return false
        val importance = channel.importance
        return importance != NotificationManager.IMPORTANCE_NONE
    }
}
