package lib.settings

import android.content.Context
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lib.network.HostList
import network.remote.RemoteHolder
import okhttp3.Request

/** Picks the first boot host that answers and points the network layer at it. */
object HostSelector {
    suspend fun select(context: Context) {
        val hosts = HostList.hosts
        val chosen = withContext(Dispatchers.IO) {
            hosts.firstOrNull { host ->
                try {
                    RemoteHolder.client.newCall(Request.Builder().url(host).head().build()).execute().close()
                    true
                } catch (e: Exception) {
                    Log.w("HOST", "host $host not reachable: $e")
                    false
                }
            }
        } ?: hosts.firstOrNull() ?: return
        Log.i("HOST", "selected $chosen")
        RemoteHolder.init(chosen)
    }
}
