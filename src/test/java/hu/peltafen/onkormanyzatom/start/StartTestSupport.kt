package hu.peltafen.onkormanyzatom.start

import androidx.appcompat.app.AppCompatActivity
import hu.peltafen.onkormanyzatom.App
import hu.peltafen.onkormanyzatom.AppTest
import hu.peltafen.onkormanyzatom.data.model.UserData
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.LoginParams
import hu.peltafen.onkormanyzatom.data.service.RegistrationParams
import hu.peltafen.onkormanyzatom.data.service.migz
import hu.peltafen.onkormanyzatom.data.service.toRpc

/** AppTest with the start tests' steps. */
abstract class StartAppTest : AppTest() {
    fun App.fragments() = (activity as AppCompatActivity).supportFragmentManager

    /** A new account on the replacement (unique e-mail), signed in through the app's ApiService. */
    fun newUser(password: String = "titok789"): UserData {
        val email = "start${System.nanoTime()}@example.hu"
        val registration = RegistrationParams("Próba Péter", email, password)
        Executor.apiService.registration(registration.migz()!!.migzHash, registration.toRpc("registration")).execute()
        return UserData(login(email, password).result!!.userData)
    }

    fun login(email: String, password: String) = LoginParams(email, password).let {
        val migz = it.migz()!!
        Executor.apiService.login(migz.migzHash, it.toRpc("login", migz.timeStamp)).execute().body()!!
    }
}
