/*
 * Times a latency probe, a download and an upload against one server, each on its own worker
 * thread, and posts every report through handler. The delay probe hands its milliseconds to
 * BranchedFunction1, while measure streams the data, posts a speed sample per chunk and then the
 * final speed. A finished download always starts the upload, and the upload closes the run with
 * code 9. result and runFullTest carry state between stages.
 */
package app.speedtest

import app.dispatch.HandlerDispatcher
import app.netinfo.NetSpeedTestResult
import app.teltarix.handlers.BranchedFunction1
import app.teltarix.handlers.SpeedTestCallback
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread
import org.koin.core.context.GlobalContext

/**
 * 网络测速：延迟、下载、上传，对设置 speedTestUrl 所指的地址计时（GET <url>/download?bytes=N 送回 N 字节，
 * POST <url>/upload 收下请求体）。回调码：1/2/3 下载中/完成/失败，4/5/6 上传中/完成/失败，7 网络类型，8 延迟，9 完成。
 */
class NetSpeedTester(
    private val url: String = GlobalContext.get().getProperty("speedTestUrl", ""),
    private val bytes: Int = 1 shl 20
) : HandlerDispatcher() {

    /**
     * Types 1 and 2 build a new one, and measure creates one if a stage starts without it.
     */
    var result: NetSpeedTestResult? = null

    /** Set: the delay is followed by the download and upload tests; clear: the delay alone. */
    var runFullTest = false

    /** type 1: the full test, 2: the delay only, 3: download then upload, 4: upload only. */
    fun startTest(type: Int, callback: SpeedTestCallback) {
        when (type) {
            1, 2 -> {
                runFullTest = type == 1
                result = NetSpeedTestResult().apply { netType = 1 }
                callback(result!!, 7)
                thread(name = "speed-test") {
                    // The probe asks for a zero-byte download, so it times the request round trip
                    // with no payload; any failure reports -1.
                    val delay = runCatching { timed { get(url + "/download?bytes=0") } }.getOrDefault(-1L)
                    handler.post { BranchedFunction1(1, this, callback).invoke(delay) }
                }
            }
            3 -> measure(download = true, callback)
            else -> measure(download = false, callback)
        }
    }

    private fun measure(download: Boolean, callback: SpeedTestCallback) {
        // Download and upload samples go to separate lists of the same result.
        val result = result ?: NetSpeedTestResult().also { result = it }
        val samples = if (download) result.downloadSpeeds else result.uploadSpeeds
        thread(name = "speed-test") {
            val start = System.nanoTime()
            val ok = runCatching {
                val onChunk: (Long) -> Unit = { done ->
                    val speed = speedOf(done, System.nanoTime() - start)
                    handler.post { samples.add(speed); callback(result, if (download) 1 else 4) }
                }
                if (download) download(onChunk) else upload(onChunk)
            }.isSuccess
            // Final speed over the whole payload: 1 MiB in 0.5 s gives 1048576 * 1e9 / 500000000 =
            // 2097152 bytes per second.
            val speed = speedOf(bytes.toLong(), System.nanoTime() - start)
            handler.post {
                if (!ok) callback(result, if (download) 3 else 6)
                else if (download) { result.downloadSpeed = speed; callback(result, 2) }
                else { result.uploadSpeed = speed; callback(result, 5) }
                // The upload follows the download whatever its outcome; only the end of the upload
                // resets runFullTest and reports completion.
                if (download) startTest(4, callback) else { runFullTest = false; callback(result, 9) }
            }
        }
    }

    private fun download(onChunk: (Long) -> Unit) {
        val connection = URL("$url/download?bytes=$bytes").openConnection() as HttpURLConnection
        try {
            check(connection.responseCode == HttpURLConnection.HTTP_OK)
            val buffer = ByteArray(64 * 1024)
            var done = 0L
            connection.inputStream.use { input ->
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    done += n
                    onChunk(done)
                }
            }
            // A short body fails this check, which measure's runCatching turns into code 3.
            check(done == bytes.toLong())
        } finally {
            connection.disconnect()
        }
    }

    private fun upload(onChunk: (Long) -> Unit) {
        val connection = URL("$url/upload").openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            // Fixed-length mode streams the body without buffering all of it; for example, 1 MiB
            // goes out as 16 writes of 65536 bytes.
            connection.setFixedLengthStreamingMode(bytes)
            val chunk = ByteArray(64 * 1024)
            var done = 0L
            connection.outputStream.use { output ->
                while (done < bytes) {
                    val n = minOf(chunk.size.toLong(), bytes - done).toInt()
                    output.write(chunk, 0, n)
                    done += n
                    onChunk(done)
                }
            }
            // The response code is read only after the body is closed, so a server refusal fails
            // the upload with code 6.
            check(connection.responseCode == HttpURLConnection.HTTP_OK)
        } finally {
            connection.disconnect()
        }
    }

    private fun get(address: String) {
        val connection = URL(address).openConnection() as HttpURLConnection
        try {
            check(connection.responseCode == HttpURLConnection.HTTP_OK)
            connection.inputStream.use { it.readBytes() }
        } finally {
            connection.disconnect()
        }
    }

    private inline fun timed(block: () -> Unit): Long {
        val start = System.nanoTime()
        block()
        return (System.nanoTime() - start) / 1_000_000
    }

    /**
     * The floor of 1 avoids dividing by zero; with byte counts up to Int.MAX_VALUE the product
     * stays inside Long.
     */
    private fun speedOf(bytes: Long, nanos: Long): Long = bytes * 1_000_000_000L / maxOf(nanos, 1L)
}
