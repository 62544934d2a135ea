/*
 * Provides small top-level helpers, exposed to Java as StringUtils, that join strings, numbers,
 * booleans and URIs through StringBuilder, plus a few arithmetic, list and canvas helpers. Some
 * return the builder for further appends and others its finished string. Argument order often
 * differs from append order, so each function's body decides the output.
 */
@file:JvmName("StringUtils")

package app.media

import android.graphics.Canvas
import android.net.Uri
import kotlin.jvm.internal.InlineMarker
import kotlin.math.sin

/**
 * Maps f linearly: with f 5, mul1 1, mul2 2 and add 3, (5 - 1) * 2 + 3 gives 11.
 */
fun scaleOffset(f: Float, mul1: Float, mul2: Float, add: Float) = (f - mul1) * mul2 + add
/**
 * Counts from the end starting at 1: index 1 gives the last element, and index 0 throws because it
 * equals the size.
 */
fun <T> getListFromEnd(index: Int, data: List<T>): T = data[data.size - index]
fun <T> getFromEnd(index: Int, data: ArrayList<T>) = data[data.size - index]
/**
 * scale is taken in radians, so a scale of 0 returns mul2.
 */
fun sinScaled(scale: Double, mul1: Double, mul2: Double) = mul1 * sin(scale) + mul2
fun Canvas.restoreCanvas(start: Int, save: Int, end: Int) {
    InlineMarker.finallyStart(start)
    // Restores the canvas to save count save, undoing every save made after it, between the
    // InlineMarker finally-start and finally-end calls.
    this.restoreToCount(save)
    InlineMarker.finallyEnd(end)
}
fun concat(oldValue: String, newValue: String) = oldValue + newValue
fun newBuilder(s1: String) = StringBuilder().append(s1)
fun concatInt(s1: String, toAppend: Int) = StringBuilder(s1).append(toAppend).toString()
/**
 * Appends all five strings in parameter order and returns the open builder.
 */
fun newBuilderWith4(s1: String, s2: String, s3: String, s4: String, s5: String) = StringBuilder(s1).append(s2).append(s3).append(s4).append(s5)
/**
 * The boolean is written as "true" or "false", and the result includes whatever the builder held
 * before.
 */
fun StringBuilder.appendBooleanString(b1: Boolean, s2: String) = this.append(b1).append(s2).toString()
/**
 * s2 comes first, followed by the Uri's string form.
 */
fun appendUri(s1: Uri, s2: String) = StringBuilder(s2).append(s1).toString()
fun newBuilderWith2(s1: String, s2: String, s3: String) = StringBuilder(s1).append(s2).append(s3)
/**
 * The long goes between s1 and s2, not after them.
 */
fun newBuilderLong(s1: String, s2: String, l: Long) = StringBuilder(s1).append(l).append(s2)
fun appendPair(s1: String, s2: String, builder: StringBuilder) = builder.append(s1).append(s2).toString()
fun StringBuilder.appendStringChar(s2: String, ch2: Char) = append(s2).append(ch2).toString()
/**
 * The int is appended before s1.
 */
fun StringBuilder.appendIntString(s1: String, toAppend: Int) = this.append(toAppend).append(s1).toString()
/**
 * The int is placed between s1 and s2.
 */
fun newBuilderIntStrings(int: Int, s1: String, s2: String) = StringBuilder(s1).append(int).append(s2)
fun StringBuilder.appendIntChar(addedInt: Int, ch1: Char) = append(addedInt).append(ch1).toString()
fun StringBuilder.appendLongString(long: Long, s1: String) = this.append(long).append(s1).toString()
fun concatStrings(s1: String, s2: String) = StringBuilder(s1).append(s2).toString()
fun StringBuilder.appendStrings(s1: String, s2: String, s3: String) { append(s1).append(s2).append(s3) }
fun concat3(s1: String, s2: String, s3: String) = StringBuilder(s1).append(s2).append(s3).toString()
fun concat5(s1: String, s2: String, s3: String, s4: String, s5: String) = StringBuilder(s1).append(s2).append(s3).append(s4).append(s5).toString()
/**
 * Integer.toHexString gives lowercase digits and treats negatives as unsigned, so -1 appends
 * "ffffffff".
 */
fun appendHex(hex: Int, builder: StringBuilder) = builder.append(Integer.toHexString(hex)).toString()
/**
 * Builds s1, then the int, then s2 and s3.
 */
fun appendIntStrings(apply: Int, s1: String, s2: String, s3: String) = StringBuilder(s1).append(apply).append(s2).append(s3).toString()
fun concatWithInt(toAppend: Int, s1: String, s2: String) = StringBuilder(s1).append(toAppend).append(s2).toString()
fun concatAll(s1: String, s2: String, s3: String) = StringBuilder(s1).append(s2).append(s3).toString()
fun newBuilderConcat(s1: String, s2: String) = StringBuilder().append(s1).append(s2)
/**
 * For 7 and "px" this gives "7px".
 */
fun Int.prefixInt(text: String) = this.toString() + text
/** Appends both strings to builder and returns all the builder holds. */
fun concat(s1: String, s2: String, builder: StringBuilder) = builder.append(s1).append(s2).toString()
