/*
 * Implemented by whatever can supply a RadioHandler to its callers.
 */
package hu.peltafen.onkormanyzatom.data.radio

interface RadioOwner {

    fun getRadioHandler(): RadioHandler
}
