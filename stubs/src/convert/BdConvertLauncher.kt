// Stand-in for the maker's ad SDK ByteDance conversion reporter (SDK internal convert.BdConvertLauncher): nothing is reported here.
package convert

import android.content.Context

object BdConvertLauncher {
    fun sendLaunch(context: Context) {}
}
