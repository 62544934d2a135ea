/*
 * Holds a text prefix and an integer type code that decides how the constructors build the text,
 * how warnings are logged and how toString renders it. logInfo and logWarning format messages
 * through the companion's formatLogMessage or formatLogLine and put text in front of them under
 * the PlayCore tag. The companion also keeps a lazily created date-stamp instance and parses codec
 * strings from a BitstreamReader into type-6 instances. It also reads and writes purchase and
 * ad-removal flags in PreferenceStore, copying the ad flag to FirebaseConfig.
 */
package app.logging

import android.os.Process
import android.text.TextUtils
import android.util.Log
import app.codec.BitstreamReader
import app.media.appendStringChar
import app.media.concat3
import app.media.concatStrings
import com.example.appboilerplate.utils.PreferenceStore
import com.dorberia.pentabitessentials.firebase.FirebaseConfig
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.IllegalFormatException
import java.util.Locale
import java.util.Objects

class CodecLogger {

    /**
     * Used as the log prefix and as the separator in appendJoined; it stays null after the
     * type-only constructor until assigned, as getDailyInstance does.
     */
    @JvmField
    var text: String? = null

    /**
     * Copies only the text and always sets type 3, whatever the source's type; build returns its
     * copy through this constructor.
     */
    constructor(other: CodecLogger) {
        this.type = 3
        this.text = other.text
    }

    // Stores the text as given; the flag only selects this overload.
    constructor(text: String, type: Int, raw: Boolean) {
        this.type = type
        this.text = text
    }

    /**
     * Types 8 and 10 put the process UID and PID before the text, type 9 prepends a fixed tag
     * through concatStrings, and other types keep it unchanged. For example, type 8 with "x" gives
     * "UID: [u]  PID: [p] x", with two spaces because both separators add one.
     */
    constructor(text: String, type: Int) {
        this.type = type
        this.text = when (type) {
            8 -> {
                java.lang.StringBuilder()
                    .append("UID: [").append(Process.myUid()).append("] ")
                    .append(" PID: [").append(Process.myPid()).append("] ")
                    .append(text).toString()
            }
            9 -> {
                concatStrings("UnityScar", text)
            }
            10 -> {
                java.lang.StringBuilder()
                    .append("UID: [").append(Process.myUid()).append("] ")
                    .append(" PID: [").append(Process.myPid()).append("] ")
                    .append(text).toString()
            }
            11 -> {
                checkNotNull(text)
                text
            }
            else -> text
        }
    }

    /**
     * Copies the text and marks the copy as type 11; the byte is ignored and only selects this
     * overload.
     */
    constructor(other: CodecLogger, marker: Byte) {
        this.type = 11
        this.text = other.text
    }

    /**
     * Leaves text null, so build fails and the log prefix prints as "null" until text is assigned.
     */
    constructor(type: Int) {
        this.type = type
    }

    /**
     * Read by toString and logWarning; every constructor sets it exactly once.
     */
    val type: Int

    /**
     * Writes the elements with text between them and nothing before the first or after the last,
     * so "a", "b" with text ", " gives "a, b". An empty iterator appends nothing, and a null
     * element throws from toCharSequence.
     */
    fun appendJoined(builder: StringBuilder, iterator: Iterator<*>) {
        try {
            if (iterator.hasNext()) {
                builder.append(toCharSequence(iterator.next()))
                while (iterator.hasNext()) {
                    builder.append(text)
                    builder.append(toCharSequence(iterator.next()))
                }
            }
            return
        } catch (e: IOException) {
            throw AssertionError(e)
        }
    }

    fun build(): CodecLogger {
        // Throws IllegalArgumentException when text is unset; otherwise returns a type-3 copy.
        requireNotNull(text) { "Product type must be set" }

        return CodecLogger(this)
    }

    /**
     * Passes a CharSequence through unchanged and converts anything else with toString; null
     * throws NullPointerException.
     */
    fun toCharSequence(o: Any?): CharSequence {
        Objects.requireNonNull(o)
        return if (o is CharSequence) o else o.toString()
    }

    /**
     * Formats an info message and logs it.
     * @param message The message to include in the logs.  This can use printf formatting.
     * @param args Optional arguments to be used in the formatted String.
     */

    @Suppress("NOTHING_TO_INLINE")
    inline fun logInfo(message: String, vararg args: Any?) {
        // The loggable check comes first, so arguments are formatted only when the message will
        // actually be written.
        if (Log.isLoggable(
                "PlayCore",
                Log.INFO
            )
        ) {
            Log.i("PlayCore", formatLogMessage(text, message, *args))
        }
    }

    /**
     * Formats a warning message and logs it; type 8 logs it at info level instead.
     * @param message The message to include in the logs.  This can use printf formatting.
     * @param args Optional arguments to be used in the formatted String.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun logWarning(message: String, vararg args: Any?) {
        when (type) {
            8 -> {
                if (Log.isLoggable(
                        "PlayCore",
                        Log.INFO
                    )
                ) {
                    // Type 8 uses formatLogLine, which builds the same "prefix : message" string
                    // as formatLogMessage.
                    Log.i("PlayCore", formatLogLine(text, message, *args))
                }
            }
            else -> {
                if (Log.isLoggable(
                        "PlayCore",
                        Log.WARN
                    )
                ) {
                    Log.w("PlayCore", formatLogMessage(text, message, *args))
                }
            }
        }
    }

    @Suppress("unused")
    override fun toString(): String {
        // Type 7 returns the text, or "null" if it is unset. Type 12 builds the result from "<",
        // the text and '>' through appendStringChar. Other types use Object.toString.
        return when (type) {
            7 -> {
                text.toString()
            }
            12 -> StringBuilder("<").appendStringChar(text.toString(), '>')
            else -> super.toString()
        }
    }

    companion object {
        /**
         * Shared by getDailyInstance and publicly writable; setting it to null makes the next call
         * create a fresh stamp.
         */
        @JvmField
        var mDailyInstance: CodecLogger? = null

        @JvmStatic
        fun getDailyInstance(): CodecLogger {
            // Creates a type-4 instance on first use, with an eight-digit yyyyMMdd stamp as its
            // text; the stamp does not change while the cached instance is kept.
            if (mDailyInstance == null) {
                mDailyInstance = CodecLogger(4)
                mDailyInstance!!.text = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
            }
            return mDailyInstance!!
        }

        @JvmStatic
        fun isProPurchased(): Boolean {
            // Returns false when the flag has never been saved.
            return PreferenceStore.getAppInstance().preferences
                .getBoolean(
                    "IS_PRO_PURCHASE",
                    false
                )
        }

        @JvmStatic
        fun isAdRemoved(): Boolean {
            return PreferenceStore.getAppInstance().preferences
                .getBoolean(
                    "AD_REMOVE", false
                )
        }

        @JvmStatic
        fun parseCodecString(reader: BitstreamReader): CodecLogger? {
            // Builds a codec string from the profile and level bits that follow
            reader.skipBytes(2)

            var type: String
            var codec: Int
            var typeId: Int
            // After the two skipped bytes, this byte holds the type id in its upper seven bits and
            // the top bit of the codec level in its lowest bit.
            val ut = reader.readUnsignedByte()
            typeId = (ut shr 1)

            // Infix and and shl share precedence and group left, so this is (ut and 1) shl 5; the
            // next byte's top five bits fill the low part. For example, ut 0x0B and next byte 0x28
            // give typeId 5 and codec 32 or 5 = 37, which yields "dvhe.05.37".
            codec = ut and 1 shl 5
            codec = codec or (reader.readUnsignedByte() shr 3 and 0x1F)
            // Ids 4, 5 and 7 map to dvhe, 8 to hev1 and 9 to avc3, each written as ".0" plus the
            // id. Codecs below 10 get a leading zero, so codec 6 becomes ".06"; any other id
            // returns null.
            return when (typeId) {
                4, 5, 7 -> {
                    type = "dvhe"
                    CodecLogger(
                        StringBuilder().append(type).append(".0")
                            .append(typeId).append(if (codec >= 10) "." else ".0")
                            .append(codec).toString(), 6, false
                    )
                }
                8 -> {
                    type = "hev1"
                    CodecLogger(
                        StringBuilder().append(type).append(".0")
                            .append(typeId).append(if (codec >= 10) "." else ".0")
                            .append(codec).toString(), 6, false
                    )
                }
                9 -> {
                    type = "avc3"
                    CodecLogger(
                        StringBuilder().append(type).append(".0")
                            .append(typeId).append(if (codec >= 10) "." else ".0")
                            .append(codec).toString(), 6, false
                    )
                }
                else -> {
                    null
                }
            }
        }

        @JvmStatic
        fun grantProPurchase() {
            PreferenceStore.getAppInstance()
                .saveBoolean(
                    "IS_PRO_PURCHASE",
                    true
                )
            // Granting pro also removes ads, and setAdRemoved copies that to FirebaseConfig.
            setAdRemoved(true)
        }

        @JvmStatic
        fun setAdRemoved(`is`: Boolean) {
            PreferenceStore.getAppInstance()
                .saveBoolean(
                    "AD_REMOVE", `is`
                )
            // Copies the saved flag to FirebaseConfig after the preference is written.
            FirebaseConfig.getInstance()
            FirebaseConfig.setAdsRemoved(`is`)
        }

        @JvmStatic
        fun clearSubscriptions() {
            // Clears the subscription and pro flags, then turns ad removal off in both the
            // preferences and FirebaseConfig.
            PreferenceStore.getAppInstance()
                .saveBoolean(
                    "THROUGH_SUBSCRIPTION",
                    false
                )
            PreferenceStore.getAppInstance()
                .saveBoolean(
                    "IS_PRO_PURCHASE",
                    false
                )
            setAdRemoved(false)
            FirebaseConfig.getInstance()
            FirebaseConfig.setAdsRemoved(false)
        }

        /**
         * Formats [message] with [args] and prefixes it with [text].
         * @param message The message to include in the logs.  This can use printf formatting.
         * @param args Optional arguments to be used in the formatted String.
         * @return The prefixed, formatted message.
         */
        @JvmStatic
        fun formatLogMessage(text: String?, message: String, vararg args: Any?): String {
            var formattedMessage = message
            // Without arguments the message is used as is, so a literal % in it cannot cause a
            // format error.
            if (args.isNotEmpty()) {
                try {
                    formattedMessage =
                        java.lang.String.format(Locale.US, formattedMessage, *args)
                } catch (e: IllegalFormatException) {
                    // Formatting failed; log it and append the arguments as a list instead.
                    Log.e("PlayCore", "Unable to format $message", e)
                    // For example, message "n=%d" with argument "x" becomes "n=%d [x]".
                    formattedMessage += " [" + TextUtils.join(", ", args) + "]"
                }
            }
            // A null prefix becomes "null" here, giving "null : message" when text is unset.
            return concat3(text.toString(), " : ", formattedMessage)
        }

        @JvmStatic
        fun formatLogLine(text: String?, message: String, vararg args: Any?): String {
            var newMessage = message
            if (args.isNotEmpty()) {
                try {
                    newMessage = java.lang.String.format(Locale.US, newMessage, *args)
                } catch (e: IllegalFormatException) {
                    // Formatting failed; log it and append the arguments as a list instead.
                    Log.e("PlayCore", "Unable to format $message", e)
                    // Uses the same fallback as formatLogMessage, with the arguments joined by ",
                    // " inside brackets.
                    newMessage += " [" + TextUtils.join(", ", args) + "]"
                }
            }
            return concat3(text.toString(), " : ", newMessage)
        }
    }
}
