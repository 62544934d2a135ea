/*
 * Decrypts a Base64 string of AES-encrypted text and returns it only if it parses as a JSON object
 * or array, otherwise null. The key is built lazily from the app's package name on first
 * decryption and reused afterwards.
 */
package com.dorberia.pentabitessentials.utils

import android.util.Base64
import com.dorberia.pentabitessentials.firebase.FirebaseConfig
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import org.json.JSONArray
import org.json.JSONObject

object StringDecryptor{

    // AES key: SHA-256 of the package name followed by the char codes of its characters
    private val secretKey: ByteArray by lazy {
        val config = FirebaseConfig.getInstance()
        val pkg = config.context.packageName
        val combined = buildString {
            append(pkg)
            // For a package "ab" the combined text is "ab9798", because the char codes 97 and 98
            // are appended after the name.
            pkg.toCharArray().forEach { append(it.code) }
        }
        // SHA-256 gives 32 bytes, so the cipher below runs as AES-256.
        MessageDigest.getInstance("SHA-256").digest(combined.toByteArray())
    }

    @JvmStatic
    fun decryptJsonString(encrypted: String?): String? {
        val jsonString = if (!encrypted.isNullOrEmpty()) {
            val cleanInput = encrypted.trim()
            val decryptedString = try {
                val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding").apply {
                    // The first read of secretKey happens here, inside the try, so a failure while
                    // deriving the key also returns null.
                    init(Cipher.DECRYPT_MODE, SecretKeySpec(secretKey, "AES"))
                }
                cipher.doFinal(Base64.decode(cleanInput, Base64.DEFAULT)).toString(Charsets.UTF_8)
            } catch (_: Exception) { null }

            // An empty decryption result counts as a failure.
            decryptedString?.takeIf { it.isNotEmpty() }
        } else null

        return if (!jsonString.isNullOrEmpty()) {
            try {
                // Only an object or an array passes, so a bare JSON value such as a number or a
                // quoted string is rejected.
                val isValidJson = try {
                    JSONObject(jsonString)
                    true
                } catch (_: Exception) {
                    try {
                        JSONArray(jsonString)
                        true
                    } catch (_: Exception) {
                        false
                    }
                }

                if (isValidJson) {
                    AnalyticsLogger.getInstance()
                    AnalyticsLogger.logToConsole(AppsKitSDKLogType.WARNING, "Decoded JSON")
                    // Returns the decrypted text unchanged.
                    return jsonString
                } else {
                    AnalyticsLogger.getInstance()
                    AnalyticsLogger.logToConsole(AppsKitSDKLogType.WARNING, "Decoded JSON is not valid")
                }
            } catch (e: Exception) {
                AnalyticsLogger.getInstance()
                AnalyticsLogger.logToConsole(AppsKitSDKLogType.WARNING, "Error in  Decoding JSON")
            }
            // Reached when the text is not valid JSON or a logging call throws.
            null
        } else null
    }

}
