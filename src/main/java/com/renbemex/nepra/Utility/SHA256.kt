package com.renbemex.nepra.Utility

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Signs a request string for the x-secret-hash-key header: HMAC-SHA256 of its UTF-8 bytes, as
 * lowercase hex.
 */
class SHA256 {

    fun hmacDigest(msg: String): String {
        val mac = Mac.getInstance(ALGORITHM)
        mac.init(SecretKeySpec(key.toByteArray(Charsets.UTF_8), ALGORITHM))
        return mac.doFinal(msg.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
    }

    companion object {
        private const val ALGORITHM = "HmacSHA256"

        /**
         * The HMAC key shared with the backend. It is a setting, not part of the source: taken
         * from the system property "nepra.hmac.key" when set, otherwise the plain default below,
         * and it may be reassigned before any call is made.
         */
        @JvmStatic
        var key: String = System.getProperty("nepra.hmac.key", "nepra-hmac-key")
    }
}
