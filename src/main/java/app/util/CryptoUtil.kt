/*
 * Encrypts and decrypts strings with AES/CBC/PKCS5 and carries the ciphertext as Base64 text in
 * UTF-8. encrypt and decrypt share one built-in key and IV, so decrypt reverses encrypt, while
 * decryptWithKey takes its secret from the caller.
 */
package app.util

import android.util.Base64
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object CryptoUtil {
    private const val KEY = "RsMasterSetting1"
    private const val IV = "RsMasterInitVec1"
    private const val ALGORITHM = "AES"
    private const val CIPHER_MODE = "AES/CBC/PKCS5PADDING"

    fun decryptWithKey(secretKey: String, data: String): String {
        return try {
            // The caller's string supplies both the IV and the key, so its bytes must number 16 to
            // pass init. A padding failure is rethrown, and any other failure returns an empty
            // string.
            val ivParameterSpec = IvParameterSpec(secretKey.toByteArray())
            val secretKeySpec = SecretKeySpec(secretKey.toByteArray(), ALGORITHM)
            val cipherDecrypt: Cipher = Cipher.getInstance(CIPHER_MODE)
            cipherDecrypt.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec)
            val bytes: ByteArray = Base64.decode(data, Base64.DEFAULT)
            val decrypted = cipherDecrypt.doFinal(bytes)
            String(decrypted)
        } catch (e: BadPaddingException) {
            throw e
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 암호 로직
     */
    fun decrypt(str: String): String {
        return try {
            val key = SecretKeySpec(KEY.toByteArray(), ALGORITHM)
            val decipher = Cipher.getInstance(CIPHER_MODE)
            decipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(IV.toByteArray()))

            val byteStr = Base64.decode(str, Base64.DEFAULT)
            String(decipher.doFinal(byteStr))
        } catch (e: Exception) {
            // Input that is not Base64 or not output of this cipher comes back unchanged, so plain
            // text passes through.
            str
        }
    }

    fun encrypt(str: String): String {
        val key = SecretKeySpec(KEY.toByteArray(), ALGORITHM)
        val cipher = Cipher.getInstance(CIPHER_MODE)
        val iv = IvParameterSpec(IV.toByteArray())
        cipher.init(Cipher.ENCRYPT_MODE, key, iv)

        val bytes = cipher.doFinal(str.toByteArray())
        // Base64.DEFAULT wraps lines and adds a trailing newline, which the decode in decrypt
        // accepts.
        return Base64.encodeToString(bytes, Base64.DEFAULT)
    }
}
