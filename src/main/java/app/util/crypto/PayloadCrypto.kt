package app.util.crypto

import android.content.Context
import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts the JSON payload that multipart uploads send as their `__data` field:
 * AES-128/CBC/PKCS5 with the first 16 bytes of SHA-256(package name) as key and a random IV;
 * the field is Base64 (no wrap) of IV followed by the cipher text.
 */
object PayloadCrypto {
    fun encrypt(context: Context, json: String): String {
        val key = MessageDigest.getInstance("SHA-256").digest(context.packageName.toByteArray()).copyOf(16)
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        return Base64.encodeToString(iv + cipher.doFinal(json.toByteArray()), Base64.NO_WRAP)
    }
}
