/*
 * Holds the whole-second timestamp, the SHA-256 hex hash and the exact string that was hashed.
 */
package hu.peltafen.onkormanyzatom.data.service

data class Migz(val timeStamp: Int, val migzHash: String, val migz: String) {

    companion object {

        /**
         * migz(String) appends this after the params and the timestamp before hashing.
         */
        const val MIGZ_KEY = "MIGZ_KEY_PLACEHOLDER"

        const val DEV_MIGZ_HASH = "DEV_MIGZ_HASH_PLACEHOLDER"
    }
}
