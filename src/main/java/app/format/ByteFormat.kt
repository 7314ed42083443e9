package app.format

/** 字节数格式化 */
object ByteFormat {
    /** 1023 -> "1023B", 1536 -> "1.50KB", and so on up to GB. */
    @JvmStatic
    fun formatSize(bytes: Long): String {
        if (bytes < 1024) return "${bytes}B"
        var value = bytes / 1024.0
        for (unit in arrayOf("KB", "MB")) {
            if (value < 1024) return String.format("%.2f%s", value, unit)
            value /= 1024
        }
        return String.format("%.2f%s", value, "GB")
    }
}
