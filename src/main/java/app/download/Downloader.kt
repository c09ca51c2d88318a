package app.download

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.remote.RemoteHolder
import okhttp3.Request
import java.io.File
import java.io.IOException

/** Downloads a file (an avatar for a map marker) to a local path. */
object Downloader {

    /** Fetches [url] into [path] on the IO dispatcher; never throws. */
    suspend fun download(url: String, path: String): DownloadResult = withContext(Dispatchers.IO) {
        try {
            val request = Request.Builder().url(url).build()
            RemoteHolder.client.newCall(request).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) {
                    return@withContext DownloadResult(null, IOException("download failed (${response.code}): $url"))
                }
                val file = File(path)
                file.parentFile?.mkdirs()
                val partial = File("$path.part")
                partial.outputStream().use { out -> body.byteStream().use { it.copyTo(out) } }
                if (!partial.renameTo(file)) {
                    partial.delete()
                    return@withContext DownloadResult(null, IOException("cannot write $path"))
                }
                DownloadResult(file, null)
            }
        } catch (e: IOException) {
            Log.w("DOWNLOAD", "download of $url failed", e)
            DownloadResult(null, e)
        } catch (e: IllegalArgumentException) {
            // not an http(s) URL
            DownloadResult(null, e)
        }
    }
}

/** What [Downloader.download] got: the file, or the error. */
class DownloadResult(private val file: File?, val error: Throwable?) {
    fun isSuccess(): Boolean = file != null

    /** The downloaded file; only after [isSuccess]. */
    fun result(): File = file ?: throw IllegalStateException("download failed", error)
}
