package hu.peltafen.onkormanyzatom

import com.google.gson.JsonObject
import com.google.gson.Gson
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.UserData
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.LoginParams
import hu.peltafen.onkormanyzatom.data.service.LoginResult
import hu.peltafen.onkormanyzatom.data.service.RegistrationParams
import hu.peltafen.onkormanyzatom.data.service.RpcResponse
import hu.peltafen.onkormanyzatom.data.service.migz
import hu.peltafen.onkormanyzatom.data.service.toRpc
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

/** Signs in to the replacement through the app's own ApiService: the server's answer. */
fun login(email: String, password: String): RpcResponse<LoginResult> = LoginParams(email, password).let {
    val migz = it.migz()!!
    Executor.apiService.login(migz.migzHash, it.toRpc("login", migz.timeStamp)).execute().body()!!
}

/** A new account on the replacement (unique e-mail), signed in: the user the app would store. */
fun newUser(password: String = "titok789"): UserData {
    val email = "user${System.nanoTime()}@example.hu"
    val registration = RegistrationParams("Próba Panna", email, password)
    Executor.apiService.registration(registration.migz()!!.migzHash, registration.toRpc("registration")).execute()
    return UserData(login(email, password).result!!.userData)
}

/** Stores the user as LoginFragment does with the server's answer; a start then routes to MainActivity. */
fun signInAs(email: String, password: String) = UserDBHelper.setUserData(UserData(login(email, password).result!!.userData))
