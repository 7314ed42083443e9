package startup

import app.dialog.AppContextHolder
import util.UseTimeTracker

/** What the main screen starts once the user is in: the use-time count for the first withdrawal. */
object AppInitializer {
    @JvmStatic
    fun init() {
        UseTimeTracker.start(AppContextHolder.getApplication())
    }
}
