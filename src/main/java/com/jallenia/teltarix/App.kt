package com.jallenia.teltarix

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.channel.ChannelInfo
import app.session.ActivityStack
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV
import java.util.Properties
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.dsl.module

class App : Application() {

    companion object {
        lateinit var appContext: Context

        // 摇一摇页面是否正在摇动
        var isShaking = false

        // 通知栏点击时是否需要重新走开屏页
        var showSplash = false

        /** Start of the current foreground session (ms), 0 while the app is in the background. */
        var startTime = 0L

        fun appContextOrNull(): Context? = if (::appContext.isInitialized) appContext else null
    }

    // 处于前台的页面数
    private var startedCount = 0

    override fun onCreate() {
        super.onCreate()
        appContext = this
        Utils.init(this)
        MMKV.initialize(this)
        initKoin()
        registerActivityLifecycleCallbacks(ActivityCallbacks())
    }

    /**
     * Koin holds the settings of assets/koin.properties and the channel info; it is started once
     * per process.
     */
    private fun initKoin() {
        if (GlobalContext.getOrNull() != null) return
        val props = Properties()
        assets.open("koin.properties").use { props.load(it) }
        val settings = props.stringPropertyNames().associateWith { props.getProperty(it) }
        val version = runCatching { packageManager.getPackageInfo(packageName, 0).versionName }.getOrNull() ?: ""
        startKoin {
            properties(settings)
            modules(module {
                single { ChannelInfo(settings["channel"] ?: "", version) }
            })
        }
    }

    /**
     * Keeps ActivityStack filled and adds each foreground session to the total use time
     * (SharedPreferences "total_use_time", ms).
     */
    private inner class ActivityCallbacks : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // A page opened while no other page lives (e.g. from the notification) goes through the splash.
            showSplash = ActivityStack.activities.isEmpty()
            ActivityStack.activities.add(activity)
        }

        override fun onActivityStarted(activity: Activity) {
            if (startedCount++ == 0) {
                startTime = System.currentTimeMillis()
            }
        }

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {
            if (--startedCount == 0 && startTime > 0) {
                val sp = getSharedPreferences("total_use_time", Context.MODE_PRIVATE)
                val total = sp.getLong("total_use_time", 0L) + (System.currentTimeMillis() - startTime)
                sp.edit().putLong("total_use_time", total).apply()
                startTime = 0L
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {
            ActivityStack.activities.remove(activity)
        }
    }
}
