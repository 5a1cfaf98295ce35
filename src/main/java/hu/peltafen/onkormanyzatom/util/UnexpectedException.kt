/*
 * Exception subclass that adds nothing to Exception; callers match on its type.
 */
package hu.peltafen.onkormanyzatom.util

class UnexpectedException : Exception()
