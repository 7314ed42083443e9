package app.text

/**
 * Hex digits for writing bytes as text.
 */
object HexUtils {
    @JvmField
    val hexChars: CharArray = "0123456789abcdef".toCharArray()
}
