package hu.peltafen.onkormanyzatom

import com.google.gson.JsonObject
import com.google.gson.Gson
import java.net.URL

/** Starts the back-end replacement in stubs/ once per test run and points the app's setting at it. */
object Backend {
    private const val SETTING = "onkormanyzatom.backend"

    val url: String
        get() = System.getProperty(SETTING) ?: synchronized(SETTING) { System.getProperty(SETTING) ?: start() }

    private fun start(): String {
        val process = ProcessBuilder("python3", "stubs/backend/server.py", "--port", "0")
            .redirectError(ProcessBuilder.Redirect.DISCARD).start()
        val output = process.inputStream.bufferedReader()
        val port = output.readLine().removePrefix("READY ").trim()
        Thread { output.lineSequence().forEach { } }.apply { isDaemon = true }.start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        return "http://127.0.0.1:$port/".also { System.setProperty(SETTING, it) }
    }

    /** What the replacement has stored, from its `/_state` hook. */
    fun state(): JsonObject = Gson().fromJson(URL(url + "_state").readText(), JsonObject::class.java)
}
