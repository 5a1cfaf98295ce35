/*
 * Exception subclass with no message or cause; catchers can tell it apart by its type alone.
 */
package hu.peltafen.onkormanyzatom.util

class NoValueException : Exception()
