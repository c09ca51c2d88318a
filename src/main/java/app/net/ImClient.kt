package app.net

import android.util.Log
import app.net.packet.Request
import app.net.packet.Response
import com.google.protobuf.CodedInputStream
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.MessageLite
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import java.io.BufferedInputStream
import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.concurrent.thread

/**
 * One connection to the IM server: a TCP socket carrying frames, each a protobuf message prefixed by its
 * size as a varint (protobuf's delimited form). The app writes [Request]s; the server answers each with a
 * [Response] of the same request id, and pushes Responses of its own with request id 0.
 */
class ImClient(
    private val host: String,
    private val port: Int,
    private val clientId: String,
    private val clientVersion: String,
    private val clientProduct: String,
    private val uuid: String,
    /** A frame the server sent on its own (a push); called on the reading thread. */
    private val onPush: (Response<MessageLite>) -> Unit,
    /** The connection ended, with the error that ended it; called once. */
    private val onClosed: (Throwable?) -> Unit
) {
    private val requestIds = AtomicLong()
    private val waiting = ConcurrentHashMap<Long, CompletableDeferred<Response<MessageLite>>>()
    private val writeLock = Any()

    @Volatile
    private var socket: Socket? = null
    private var output: CodedOutputStream? = null

    val isOpen: Boolean
        get() = socket?.isClosed == false

    /** Opens the socket and starts reading its frames. Blocks: call it off the main thread. */
    fun connect() {
        val s = Socket()
        s.connect(InetSocketAddress(host, port), CONNECT_TIMEOUT_MS)
        s.tcpNoDelay = true
        output = CodedOutputStream.newInstance(s.getOutputStream())
        socket = s
        thread(name = "im-reader", isDaemon = true) { read(s) }
    }

    /** Sends a request of [type] with [payload] and waits for its response. */
    suspend fun request(type: Int, payload: MessageLite): Response<MessageLite> = withContext(Dispatchers.IO) {
        val requestId = requestIds.incrementAndGet()
        val answer = CompletableDeferred<Response<MessageLite>>()
        waiting[requestId] = answer
        try {
            val request = Request(requestId, payload, type, clientVersion, clientId, clientProduct, uuid)
            synchronized(writeLock) {
                request.writeTo(output ?: throw IOException("IM socket not connected"))
            }
            withTimeout(REQUEST_TIMEOUT_MS) { answer.await() }
        } finally {
            waiting.remove(requestId)
        }
    }

    fun close() {
        try {
            socket?.close()
        } catch (e: IOException) {
            Log.w(TAG, "close", e)
        }
    }

    private fun read(s: Socket) {
        var error: Throwable? = null
        try {
            val input = BufferedInputStream(s.getInputStream())
            while (true) {
                val first = input.read()
                if (first == -1) break
                val size = CodedInputStream.readRawVarint32(first, input)
                val response = Response.parse(input.readFully(size))
                val answer = if (response.requestId != 0L) waiting.remove(response.requestId) else null
                if (answer != null) answer.complete(response) else onPush(response)
            }
        } catch (e: IOException) {
            if (!s.isClosed) error = e
        }
        close()
        val ended = error ?: EOFException("IM socket closed")
        waiting.values.forEach { it.completeExceptionally(ended) }
        waiting.clear()
        onClosed(error)
    }

    private fun InputStream.readFully(size: Int): ByteArray {
        val bytes = ByteArray(size)
        var read = 0
        while (read < size) {
            val n = read(bytes, read, size - read)
            if (n == -1) throw EOFException("IM frame cut short")
            read += n
        }
        return bytes
    }

    companion object {
        private const val TAG = "IM"
        private const val CONNECT_TIMEOUT_MS = 10_000
        private const val REQUEST_TIMEOUT_MS = 15_000L
    }
}
