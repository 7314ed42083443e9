package startup

import android.content.Context
import app.dialog.AppContextHolder
import event.StartUseEvent
import org.greenrobot.eventbus.EventBus

/**
 * Run when the main screen opens: marks that the new user's use-time count has started
 * ("has_start"), so the main tab shows the withdrawal countdown from now on.
 */
object AppInitializer {
    @JvmStatic
    fun init() {
        AppContextHolder.getContext().getSharedPreferences("has_start", Context.MODE_PRIVATE)
            .edit().putBoolean("has_start", true).apply()
        EventBus.getDefault().postSticky(StartUseEvent())
    }
}
