/*
 * Supplies a device UUID. getUUID returns the cached value if set, otherwise reads or creates one
 * in the private "uuid" preferences on the IO dispatcher. readOrCreateUuid does the same against a
 * plain file, and isUsable checks that a string parses as a UUID.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicReference

internal object UUIDUtil {
    private val cachedUuid = AtomicReference<String>()

    fun SharedPreferences.saveUuid(uuid: String) =
        uuid.also {
            // apply() writes asynchronously, so the value is returned before the disk write
            // completes.
            edit().putString("uuid", it).apply()
        }

    private class UuidInitializer(
        private val context: Context
    ): Callable<String> {
        override fun call() =
            let {
                //读取app私有数据中的uuid
                val sharedPref = context.getSharedPreferences("uuid", Context.MODE_PRIVATE)
                // An existing value is written back unchanged; a missing one is replaced by a new
                // random UUID, and both paths return the stored string.
                sharedPref.getString("uuid", null)?.let { sharedPref.saveUuid(it) } ?: UUID.randomUUID().toString().let {
                    sharedPref.saveUuid(it)
                }
            }
    }

    suspend fun getUUID(context: Context): String {
        return cachedUuid.get() ?: withContext(Dispatchers.IO) { UuidInitializer(context).call() }
    }

    /** Whether [uuid] is a device id the app can keep using. */
    fun isUsable(uuid: String): Boolean = runCatching { UUID.fromString(uuid) }.isSuccess

    fun readOrCreateUuid(file: File): String {
        Log.d("UUID", "read uuid from storage")
        // The file must already exist, since FileReader throws otherwise; after trimming, an empty
        // file gets a new UUID written over it.
        return FileReader(file).use { it.readText() }.trim().let { uuid ->
            if (uuid.isEmpty()) {
                Log.d("UUID", "gen uuid to storage")
                UUID.randomUUID().toString().also {
                    FileWriter(file).run {
                        write(it)
                        flush()
                        close()
                    }
                }
            } else {
                uuid
            }
        }
    }
}
