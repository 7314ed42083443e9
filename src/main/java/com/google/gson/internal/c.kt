package com.google.gson.internal

import com.blankj.utilcode.util.RomUtils

/**
 * The app's helper that the build merged into this package: whether the phone runs the given ROM
 * ("EMUI", "MIUI", "OPPO" or "VIVO").
 */
object c {
    @JvmStatic
    fun c(rom: String): Boolean = when (rom) {
        "EMUI" -> RomUtils.isHuawei()
        "MIUI" -> RomUtils.isXiaomi()
        "OPPO" -> RomUtils.isOppo()
        "VIVO" -> RomUtils.isVivo()
        else -> false
    }
}
