package app.dialog

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.Utils
import com.jallenia.teltarix.App

/**
 * The application context, for code that has no Context at hand: the one given to [init], else
 * the one App keeps from its onCreate, else blankj's Utils.getApp() (the running application).
 * The app reaches it by several spellings (also imported as AppHolder and ContextHolder); each
 * member below gives the same context.
 */
object AppContextHolder {
    private var app: Application? = null

    @JvmStatic
    fun init(application: Application) {
        app = application
    }

    @JvmStatic
    fun getApplication(): Application = app ?: App.appContextOrNull() as Application? ?: Utils.getApp()

    @JvmStatic
    fun getContext(): Context = getApplication()

    @JvmStatic
    fun getAppContext(): Context = getApplication()

    @JvmStatic
    fun getApplicationContext(): Context = getApplication()

    @JvmStatic
    fun context(): Context = getApplication()

    @get:JvmName("contextValue")
    val context: Context get() = getApplication()

    @get:JvmName("appContextValue")
    val appContext: Context get() = getApplication()

    @get:JvmName("instanceValue")
    val instance: Context get() = getApplication()

    val provider = AppContextProvider
    val accessor = Accessor

    object AppContextProvider {
        fun context(): Context = getApplication()
        fun getContext(): Context = getApplication()
        fun getAppContext(): Context = getApplication()
    }

    object Accessor {
        fun getAppContextProvider() = AppContextProvider
    }

    object ContextProvider {
        fun get(): Context = getApplication()
    }

    object Instance {
        fun getApp(): Application = getApplication()
    }
}
