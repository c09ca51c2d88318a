package network.remote

import com.google.gson.Gson
import lib.network.HttpConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/** The app's one Retrofit instance, made once a backend host is chosen. */
object RemoteHolder {
    @Volatile
    private var retrofit: Retrofit? = null

    /** The chosen host, "https://host:port". */
    @Volatile
    var baseUrl: String? = null
        private set

    val gson: Gson = Gson()

    val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val request = chain.request()
                if (HttpConfig.logEnabled) android.util.Log.d("HTTP", "--> ${request.method} ${request.url}")
                chain.proceed(request)
            }
            .build()
    }

    fun isReady(): Boolean = retrofit != null

    fun retrofit(): Retrofit = retrofit ?: throw IllegalStateException("no backend host selected")

    fun init(host: String) {
        baseUrl = host.trimEnd('/')
        retrofit = Retrofit.Builder()
            .baseUrl("$baseUrl/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            // enqueue() calls back on the main thread, as Retrofit does on Android (on a plain JVM it would not)
            .callbackExecutor { android.os.Handler(android.os.Looper.getMainLooper()).post(it) }
            .build()
    }
}
