package codec

import android.util.Base64

/** Base64 text of the bytes, broken into lines of 76 characters (callers strip the breaks). */
class Base64Encoder {
    fun encode(bytes: ByteArray): String? = Base64.encodeToString(bytes, Base64.DEFAULT)
}
