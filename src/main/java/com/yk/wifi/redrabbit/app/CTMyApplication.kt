/*
 * An Application subclass that sets up shared services at process start and tracks activities
 * through lifecycle callbacks. onCreate stores the application context in CONTEXT, initializes
 * MMKV and, from Android P, gives WebView a per-process data directory suffix. It then returns
 * early in any process whose name is not app_package. Only the main process starts Koin, saves the
 * channel, initializes Umeng for logged-in users, shows the notification and registers itself so
 * ActivityUtil gets resumed activities added and destroyed ones passed to finishActivity.
 */
package com.yk.wifi.redrabbit.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebView

import androidx.multidex.MultiDex

import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.yk.wifi.redrabbit.ser.Notify
import com.yk.wifi.redrabbit.util.ActivityUtil
import com.yk.wifi.redrabbit.util.ChannelUtil
import com.yk.wifi.redrabbit.util.MmkvUtil

import java.io.BufferedReader
import java.io.File
import java.io.FileReader

import session.UserSession

import app.di.AppModules

import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class CTMyApplication : Application(), Application.ActivityLifecycleCallbacks {
    val app_package = "com.yk.wifi.redrabbit"
    companion object {
        /**
         * Delegates.notNull makes any read of CONTEXT before onCreate assigns it throw
         * IllegalStateException.
         */
        private val contextDelegate: ReadWriteProperty<Any, Context> = Delegates.notNull()
        var CONTEXT: Context by contextDelegate
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        //加载多dex
        MultiDex.install(base)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityDestroyed(activity: Activity) {
        ActivityUtil.getInstance().finishActivity(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        ActivityUtil.getInstance().addActivity(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onCreate() {
        super.onCreate()
        // Assigned before the process check, so CONTEXT is set in every process, not just the main
        // one.
        CONTEXT = applicationContext
        MMKV.initialize(this)
        // From Android P, separate processes may not share one WebView data directory, so each
        // non-main process gets its own suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = processName(this)
            if (this.packageName != processName) {
                WebView.setDataDirectorySuffix(processName!!)
            }
        }
        // A process named with a suffix after the package, such as a service process, stops here
        // and skips Koin, analytics, notification and activity tracking.
        if (!TextUtils.equals(app_package, processName(this))) {
            return
        }
        startKoin {
            androidLogger(Level.INFO)
            androidContext(
                this@CTMyApplication
            )
            modules(AppModules.modules)
        }
        saveChannel()
        // Users who are not logged in get no Umeng setup at launch; initUmeng is public, so it can
        // be called later.
        if (UserSession.isLoggedIn()) {
            initUmeng()
        }
        Notify.showNotification(this)
        // Registered last, so activity tracking begins only once the main-process setup above has
        // finished.
        registerActivityLifecycleCallbacks(this)
    }

    fun initUmeng(){
        // preInit runs before init, and both get the same channel value that saveChannel stores.
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", ChannelUtil.getChannel(this))
        UMConfigure.init(
            this,
            "YOUR_UMENG_APPKEY",
            ChannelUtil.getChannel(this),
            1, ""
        )
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        UMConfigure.setProcessEvent(true) //支持多进程打点
    }

    fun saveChannel(){
        // Stored under the key "dst_chl" so other code can read the channel from MMKV.
        MmkvUtil.set("dst_chl",ChannelUtil.getChannel(this))
    }

    // Reads the current process name from /proc/self/cmdline, trimmed of padding characters.
    fun processName(context: Context): String? {
        // The reader is closed after the read; a failure here, or an empty file making readLine
        // null, falls to the catch and returns null.
        try {
            val line = BufferedReader(FileReader(File("/proc/self/cmdline"))).use { it.readLine() }
            return line.trim { it <= ' ' }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
