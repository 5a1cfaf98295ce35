/*
 * Exception subclass with no message, cause or fields; only its type sets it apart.
 */
package hu.peltafen.onkormanyzatom.util

class EncodingException : Exception()
