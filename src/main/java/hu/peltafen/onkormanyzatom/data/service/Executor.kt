package hu.peltafen.onkormanyzatom.data.service

import android.content.Context
import hu.peltafen.onkormanyzatom.BuildConfig
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File

/**
 * The app's network layer: one OkHttp client, shared with Picasso, and the Retrofit services.
 */
object Executor {

    /**
     * The one setting that points every back-end and service URL at another machine: the system
     * property `onkormanyzatom.backend`, e.g. `http://127.0.0.1:8765/`. Unset, the real hosts are used.
     */
    fun url(remote: String, localPath: String = ""): String =
        System.getProperty("onkormanyzatom.backend")?.let { it.trimEnd('/') + "/" + localPath } ?: remote

    lateinit var client: OkHttpClient
        private set
    lateinit var apiService: ApiService
        private set
    lateinit var osmService: OsmService
        private set
    lateinit var unsplashService: UnsplashService
        private set
    lateinit var googleApisService: GoogleApisService
        private set

    fun setup(context: Context) {
        client = OkHttpClient.Builder()
            .cache(Cache(File(context.cacheDir, "http"), 10L * 1024 * 1024))
            .addInterceptor(TokenInterceptor())
            .addInterceptor(CrashlyticsInterceptor())
            .build()
        apiService = create(url(BuildConfig.base_url, "kispest/"))
        osmService = create(url(BuildConfig.osm_base_url))
        unsplashService = create(url("https://api.unsplash.com/"))
        googleApisService = create(url(BuildConfig.google_apis_base_url, "googleapis/"))
    }

    fun retrofit(baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    private inline fun <reified T> create(baseUrl: String): T = retrofit(baseUrl).create(T::class.java)
}
