/*
 * Pairs a push token string with a device id string.
 */
package hu.peltafen.onkormanyzatom.data.service

data class RegPushParams(
    val pushtoken: String,
    val deviceId: String)
