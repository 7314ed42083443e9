// Stand-in for ByteDance GroMore's GDT adapter (not served; the tree holds only some of its classes): its entry point, which starts the GDT SDK.
package gdt.bridge

import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig
import com.qq.e.comm.managers.GDTAppDialogClickListener

class GdtAdapter : GDTAppDialogClickListener {
    var initConfig: MediationInitConfig? = null
    var lastDialogButton = -1

    fun initialize(config: MediationInitConfig?) {
        initConfig = config
    }

    override fun onButtonClick(which: Int) {
        lastDialogButton = which
    }

    companion object {
        /** The mediation SDK's parameters as the GDT SDK takes them: string keys and values. */
        @JvmStatic
        fun processParams(map: Map<*, *>?): Map<String, String> =
            map.orEmpty().entries.associate { (k, v) -> k.toString() to v.toString() }
    }
}
