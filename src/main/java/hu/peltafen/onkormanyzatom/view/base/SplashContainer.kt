/*
 * Two no-argument operations: add the underlying fragment, remove the splash container.
 */
package hu.peltafen.onkormanyzatom.view.base

interface SplashContainer {
    fun addUnderlyingFragment()

    fun removeSplashContainer()
}
