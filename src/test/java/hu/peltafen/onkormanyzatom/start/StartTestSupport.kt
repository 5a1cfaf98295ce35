/*
 * Gives start tests fragments(), the current activity's support fragment manager; the cast fails
 * if it isn't an AppCompatActivity.
 */
package hu.peltafen.onkormanyzatom.start

import androidx.appcompat.app.AppCompatActivity
import hu.peltafen.onkormanyzatom.App
import hu.peltafen.onkormanyzatom.AppTest

/** AppTest with the start tests' steps. */
abstract class StartAppTest : AppTest() {
    fun App.fragments() = (activity as AppCompatActivity).supportFragmentManager
}
