package hu.peltafen.onkormanyzatom.data.service

import com.google.gson.Gson
import java.math.BigInteger
import java.security.MessageDigest

/**
 * Serializes this object with [gson] and converts the JSON into a [Migz] object.
 *
 * @return A Migz object containing the timestamp, the hash and the string that was hashed.
 *         Returns null if the hash creation fails.
 */
fun Any.migz(gson: Gson = Gson()): Migz? {
    // The hash covers this exact JSON text, so field order or formatting changes it.
    val string = gson.toJson(this)
    return migz(string)
}

fun migz(params: Any): Migz? = params.migz()

fun migz(params: String): Migz? {
    // seconds part of the current time
    val timestamp = System.currentTimeMillis().toString().substring(0, 10)
    val stringToHash = "$params$timestamp${Migz.MIGZ_KEY}"
    // Newlines are removed only for hashing; migz keeps them. Any failure gives null.
    val hash = runCatching { stringToHash.replace("\n", "").toSHA256() }.getOrNull()
    return hash?.let {
        Migz(
            timestamp.toInt(),
            hash,
            stringToHash
        )
    }
}

private fun String.toSHA256(): String {
    return bin2hex(MessageDigest.getInstance("SHA-256").digest(toByteArray(Charsets.UTF_8)))
}

private fun bin2hex(data: ByteArray): String {
    // Pads to two digits per byte; 32 bytes give "%064x", keeping leading zeros.
    return String.format("%0" + (data.size * 2) + "x", BigInteger(1, data))
}

/**
 * Hashes the empty JSON object "{}".
 */
val emptyMigz: Migz? get() = migz("{}")
