package codec

import android.util.Base64

/** The bytes of a Base64 text; line breaks and other whitespace in it are skipped. */
class Base64Decoder {
    fun decode(text: String): ByteArray = Base64.decode(text, Base64.DEFAULT)
}
