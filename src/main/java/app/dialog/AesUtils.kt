/*
 * Holds app-wide helpers: AES-CBC string encryption and decryption with a Base64 text form, a
 * shared loading dialog slot, small int and boolean conversions, and a routine that resumes a
 * coroutine with a dispatched task's result. The file-level suppression is what lets resumeTask
 * reach kotlinx.coroutines internal members. Both AES methods pad the secret the same way, so text
 * made by encryptAes decrypts with decryptAes under the same secret.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dialog

import android.text.TextUtils
import widget.LoadingDialog
import codec.Base64Decoder
import codec.Base64Encoder
import java.util.regex.Pattern
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.Continuation
import kotlinx.coroutines.updateUndispatchedCompletion

// ==========================================
// 工具类：AES 加解密
// ==========================================
object AesUtils {
    @JvmField
    var loadingDialog: LoadingDialog? = null

    /**
     * Returns the plain text, "" when the secret is longer than 16 characters, or the input
     * content unchanged when Base64 decoding or decryption throws.
     */
    fun decryptAes(content: String, secret: String): String {
        if (secret.length > 16) return ""

        // 补齐 16 位
        var key = secret
        // Left-pads with '0' characters up to 16, e.g. "abc" becomes 13 zeros followed by "abc";
        // the padded bytes then serve as both AES key and IV.
        if (key.length < 16) {
            val paddingLen = 16 - key.length
            val sb = StringBuffer()
            for (i in 0 until paddingLen) sb.append("0")
            key = sb.toString() + key
        }

        try {
            // The IV must be 16 bytes, so the padded secret's UTF-8 form must come to 16 bytes, as
            // ASCII text does; otherwise init throws and the catch applies.
            val iv = IvParameterSpec(key.toByteArray())
            val skeySpec = SecretKeySpec(key.toByteArray(), "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv) // 解密模式
            val result = cipher.doFinal(Base64Decoder().decode(content))
            return String(result)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return content
    }

    /**
     * Returns Base64 ciphertext, or "" for empty content, a secret over 16 characters, a null
     * encoder result or any exception.
     */
    fun encryptAes(content: String, secret: String): String {
        if (TextUtils.isEmpty(content)) return ""
        if (secret.length > 16) return ""

        // 补齐 16 位
        var key = secret
        if (key.length < 16) {
            val paddingLen = 16 - key.length
            val sb = StringBuffer()
            for (i in 0 until paddingLen) sb.append("0")
            key = sb.toString() + key
        }

        try {
            val iv = IvParameterSpec(key.toByteArray())
            val skeySpec = SecretKeySpec(key.toByteArray(), "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv) // 加密模式
            val result = cipher.doFinal(content.toByteArray())
            val encoded = Base64Encoder().encode(result)
            return encoded?.let {
                // Removes every whitespace character, line breaks included, so the result is one
                // unbroken Base64 string.
                Pattern.compile("\\s*|\t|\r|\n").matcher(it).replaceAll("")
            } ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    fun isCancellableMode(mode: Int): Boolean {
        return mode == 1 || mode == 2
    }

    // 取模到 0..65535 范围内
    fun toUnsignedShortRange(value: Int): Int {
        // Kotlin's % keeps the dividend's sign, so negatives are shifted up: -1 gives -1 and then
        // 65535, while 70000 gives 4464.
        val remainder = value % 65536
        return if (remainder < 0) remainder + 65536 else remainder
    }

    // 取出任务结果并恢复对应的协程
    @Suppress("UNCHECKED_CAST")
    internal fun resumeTask(task: kotlinx.coroutines.DispatchedTask<*>, delegate: Continuation<*>, undispatched: Boolean) {
        // The stored outcome becomes Result.failure when it holds an exception and Result.success
        // otherwise.
        val state = task.takeState()
        val exception = task.getExceptionalResult(state)
        val result: Result<Any?> = if (exception != null) {
            Result.failure(exception)
        } else {
            Result.success(task.getSuccessfulResult<Any?>(state))
        }
        // In undispatched mode the delegate must be a DispatchedContinuation or the cast throws;
        // its inner continuation is resumed on the current thread with the context's thread
        // elements installed.
        if (undispatched) {
            val dispatched = delegate as kotlinx.coroutines.internal.DispatchedContinuation<*>
            val continuation = dispatched.continuation as Continuation<Any?>
            val context = continuation.context
            val oldValue = kotlinx.coroutines.internal.updateThreadContext(context, dispatched.countOrElement)
            // NO_THREAD_ELEMENTS means the context installed nothing, so no completion lookup is
            // needed.
            val completion = if (oldValue !== kotlinx.coroutines.internal.NO_THREAD_ELEMENTS) continuation.updateUndispatchedCompletion(context, oldValue) else null
            try {
                continuation.resumeWith(result)
            } finally {
                // Runs even if resumeWith throws; the old thread state is restored when there is
                // no completion or clearThreadContext returns true.
                if (completion === null || completion.clearThreadContext()) {
                    kotlinx.coroutines.internal.restoreThreadContext(context, oldValue)
                }
            }
        } else {
            (delegate as Continuation<Any?>).resumeWith(result)
        }
    }

    fun booleanToFlag(value: Boolean): String {
        return if (value) "1" else "0"
    }
}
