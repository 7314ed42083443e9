package app.dialog

import java.util.regex.Pattern

/** A mainland mobile number: 11 digits, 1 then 3-9. */
object RegexUtils {
    @JvmStatic
    val phonePattern: Pattern = Pattern.compile("^1[3-9]\\d{9}$")

    @JvmStatic
    val PATTERN: Pattern get() = phonePattern
}
