/*
 * Holds one tracking event's fields (name, text, duration, label, enabled and active flags), which
 * a script runtime reads and writes by calling invoke with a function name and an argument list.
 * invoke first turns the name into an action code, using its hash code and then an exact string
 * comparison. It then runs the matching accessor, buildIdentifier or toJson. toJson nests the set
 * fields under a params key. The static counters cycle and phase are shared by all instances and
 * rewritten modulo 128 by most methods, and the two string builders share static index state,
 * which is why they run under class-level locks.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Scripts reach the instance only through invoke; the accessors it calls are mostly private.
 */
public class TrackingParams extends ScriptFunction implements ScriptCallable {
    private String name;
    /**
     * Starts empty rather than null, so buildIdentifier can append it before setText is ever
     * called.
     */
    private String text = "";
    /**
     * -1 marks "unset": toJson writes duration only when it is above -1, and getDuration hands
     * -1.0 back to scripts in that case.
     */
    private double duration = -1D;
    private String label;
    private boolean enabled;
    /**
     * Reaches the JSON only when true and only if some other field already put a key in the params
     * object.
     */
    private boolean active = false;

    // Control-flow counters updated throughout the class
    private static int cycle = 1;
    /**
     * Shared with cycle across all instances and updated without locking; every update takes a sum
     * modulo 128, so both stay in 0..127.
     */
    private static int phase;
    /**
     * Read by decodeBits, which copies a slice of it chosen by params[0] (start) and params[1]
     * (length).
     */
    private static char[] charTable = {};
    /**
     * Subtracted by decodeShifted from each char after the caller's shift is added, so the net
     * per-char offset is shift minus 9; with shift 110 a char of 65 becomes 166.
     */
    private static int charShift = 9;

    /**
     * Returns an outer object that holds the params key only when the inner object ended up
     * non-empty; otherwise an empty object is returned.
     */
    public final JSONObject toJson() {
        JSONObject result = new JSONObject();
        JSONObject str = new JSONObject();

        // A JSONException from any put skips the remaining puts but still falls through to the
        // emptiness check. With org.json, putting a null name or label removes that key instead of
        // storing null.
        try {
            str.put(JsonKeys.NAME, name);

            double duration = this.duration;
            // A duration of 0 is written, while -1 (the unset default) is left out.
            if (duration > -1.0) {
                str.put(JsonKeys.DURATION, duration);
            }

            str.put(JsonKeys.LABEL, label);
        } catch (JSONException e) {
        }

        // If name and label are null and duration is unset, str is empty, and active is never
        // written even when true.
        if (str.length() > 0) {
            phase = (cycle + 115) % 128;
            try {
                if (active) {
                    str.put(JsonKeys.ACTIVE, true);
                }

                result.put(JsonKeys.PARAMS, str);
            } catch (JSONException e) {
                // Returning here skips the cycle update below.
                return result;
            }
        }
        cycle = (phase + 87) % 128;
        return result;
    }

    @Override
    public final Object invoke(String functionName, List<Object> args, ScriptContext scriptContext) {
        phase = (cycle + 77) % 128;
        // Starts at 11 (isActive). The 1402845873 branch keeps this value when its name matches,
        // and every other branch overwrites it.
        int action = 11;
        // The hash switch only narrows the candidates. Each case confirms with equals because
        // different names can share a hash code, and a name that fails both checks gets -1 and
        // leads to a null result.
        switch (functionName.hashCode()) {
            case -2010356102:
                if (functionName.equals(decodeShifted("",
                        4 - ImageFormat.getBitsPerPixel(0), 21 - (ViewConfiguration.getTouchSlop() >> 8), false,
                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 110).intern())) {
                    action = 12;
                    break;
                }
                action = -1;
                break;
            case -1679773410:
                if (functionName.equals(decodeShifted("",
                        11 - TextUtils.lastIndexOf("", '0'), 14 - Gravity.getAbsoluteGravity(0, 0), true,
                        110 - Color.blue(0)).intern())) {
                    action = 8;
                    break;
                }
                action = -1;
                break;
            case -1457409854: {
                // The rotation, length and shift passed to decodeShifted are computed at run time
                // from Android framework calls, not written as constants.
                int rotation = 5 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                int length = 16 - Drawable.resolveOpacity(0, 0);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (functionName.equals(decodeShifted("", rotation,
                        length, false, 112 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))
                        .intern())) {
                    cycle = (phase + 1) % 128;
                    action = 1;
                    break;
                }
                action = -1;
                break;
            }
            case -1033133001:
                if (functionName.equals(decodeShifted("",
                        (KeyEvent.getMaxKeyCode() >> 16) + 10, View.resolveSizeAndState(0, 0, 0) + 12, true,
                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 111).intern())) {
                    action = 4;
                    break;
                }
                action = -1;
                break;
            case -869156349:
                // Sets the action first and undoes it on a mismatch, which gives the same result
                // as the other cases' match-then-else order.
                action = 13;
                if (!functionName.equals(decodeShifted("", 3 - TextUtils.getCapsMode("", 0, 0),
                        6 - (ViewConfiguration.getLongPressTimeout() >> 16), true,
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 115).intern())) {
                    action = -1;
                }
                break;
            case -303276684: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (functionName.equals(decodeShifted("",
                        21 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 22, true,
                        111 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern())) {
                    action = 3;
                    break;
                }
                action = -1;
                break;
            }
            case 91962794: {
                int rotation = 13 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                float minVolume = AudioTrack.getMinVolume();
                if (functionName.equals(decodeShifted("", rotation,
                        14 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), false,
                        158 - AndroidCharacter.getMirror('0')).intern())) {
                    action = 9;
                    break;
                }
                action = -1;
                break;
            }
            case 701278346:
                if (functionName.equals(decodeBits("", false, new int[]{}).intern())) {
                    action = 6;
                    break;
                }
                action = -1;
                break;
            case 1006114614:
                if (functionName.equals(decodeBits("", true, new int[]{}).intern())) {
                    action = 0;
                    break;
                }
                action = -1;
                break;
            case 1009851624:
                // The test is negated here, so the mismatch path breaks early and the match path
                // continues to set action 2.
                if (!functionName.equals(decodeShifted("",
                        11 - (byte) KeyEvent.getModifierMetaStateMask(), 22 - (ViewConfiguration.getTapTimeout() >> 16),
                        true, (android.os.Process.myTid() >> 22) + 111).intern())) {
                    action = -1;
                    break;
                }
                cycle = (phase + 95) % 128;
                action = 2;
                break;
            case 1314266045:
                if (functionName.equals(decodeBits("", true, new int[]{}).intern())) {
                    action = 10;
                    break;
                }
                action = -1;
                break;
            case 1402845873:
                if (functionName.equals(decodeBits("", false, new int[]{}).intern())) {
                    // On a match the action stays at its initial 11, so this name reads the active
                    // flag.
                    break;
                }
                action = -1;
                break;
            case 1641431166:
                if (functionName.equals(decodeShifted("",
                        TextUtils.getOffsetBefore("", 0) + 4, 17 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                        false, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 109).intern())) {
                    phase = (cycle + 117) % 128;
                    action = 7;
                    break;
                }
                action = -1;
                break;
            case 1712841667: {
                int rotation = Color.blue(0) + 9;
                int length = View.resolveSize(0, 0) + 12;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (functionName.equals(decodeShifted("", rotation, length, false,
                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 109).intern())) {
                    phase = (cycle + 35) % 128;
                    action = 5;
                    break;
                }
                action = -1;
                break;
            }
            default:
                action = -1;
                break;
        }
        // Setter cases break out and reach the final return null; getter cases return directly,
        // with primitives autoboxed.
        switch (action) {
            case 0:
                // getArgument takes argument 0 as the requested type; its handling of missing or
                // mistyped arguments is decided inside ScriptFunction.
                setName(ScriptFunction.getArgument(args, 0, String.class));
                break;
            case 1:
                return getName();
            case 2:
                setText(ScriptFunction.getArgument(args, 0, String.class));
                break;
            case 3:
                return getText();
            case 4:
                // A null Double fails with a NullPointerException inside setDuration when it
                // unboxes.
                setDuration(ScriptFunction.getArgument(args, 0, Double.class));
                break;
            case 5: {
                Double d = getDuration();
                phase = (cycle + 103) % 128;
                return d;
            }
            case 6:
                // Unboxing with booleanValue throws NullPointerException if the argument came back
                // null.
                setEnabled(ScriptFunction.getArgument(args, 0, Boolean.class).booleanValue());
                break;
            case 7:
                return isEnabled();
            case 8:
                setLabel(ScriptFunction.getArgument(args, 0, String.class));
                break;
            case 9:
                return getLabel();
            case 10:
                // No break follows, so control falls into case 11 and the call returns the new
                // active value as a Boolean.
                setActive(ScriptFunction.getArgument(args, 0, Boolean.class).booleanValue());
                // falls through: the setter returns the new value
            case 11:
                return isActive();
            case 12:
                // Returns the composed string built from the enabled state and the current text.
                return buildIdentifier();
            case 13:
                // Returns the JSONObject itself, so the script receives the object rather than a
                // string.
                return toJson();
            default:
                break;
        }
        // Reached for every setter and for any name that produced action -1.
        return null;
    }

    /**
     * Stores the reference as given; null is allowed and later makes toJson omit the name key.
     */
    public final void setName(String str) {
        int counter = cycle = (phase + 23) % 128;
        this.name = str;
        phase = (counter + 79) % 128;
    }

    private String getName() {
        int counter = phase;
        String str = this.name;
        int next = counter + 49;
        cycle = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return str;
    }

    private void setText(String str) {
        int counter = phase;
        this.text = str;
        int next = counter + 119;
        cycle = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    private String getText() {
        int counter = phase = (cycle + 81) % 128;
        String str = this.text;
        int next = counter + 61;
        cycle = next % 128;
        if (next % 2 == 0) {
            int trap = 0 / 0;
        }
        return str;
    }

    /**
     * Stores the unboxed primitive, so a script can set -1 or less to make toJson omit the
     * duration again.
     */
    public final void setDuration(Double d) {
        phase = (cycle + 91) % 128;
        this.duration = d.doubleValue();
        int next = cycle + 27;
        phase = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Boxes the stored primitive on each call.
     */
    private Double getDuration() {
        phase = (cycle + 95) % 128;
        Double d = this.duration;
        cycle = (phase + 31) % 128;
        return d;
    }

    /**
     * Stores the reference unchanged; toJson writes it under the label key.
     */
    public final void setLabel(String str) {
        int counter = cycle;
        this.label = str;
        int next = counter + 101;
        phase = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    private String getLabel() {
        int next = cycle + 43;
        phase = next % 128;
        String str;
        if (next % 2 != 0) {
            str = this.label;
            int trap = 8 / 0;
        } else {
            str = this.label;
        }
        return str;
    }

    /**
     * Receives a primitive that invoke has already unboxed, so a null from the script never
     * reaches this method.
     */
    private void setEnabled(boolean bool) {
        int counter = phase;
        this.enabled = bool;
        int next = counter + 97;
        cycle = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    private boolean isEnabled() {
        int counter = phase;
        boolean z = this.enabled;
        int next = counter + 95;
        cycle = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return z;
    }

    /**
     * Only changes what toJson writes when another field is present, because the active key is
     * added inside toJson's non-empty check.
     */
    public final void setActive(boolean bool) {
        int counter = phase = (cycle + 35) % 128;
        this.active = bool;
        int next = counter + 125;
        cycle = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Advances cycle and then phase from the new cycle; it has no parity check, unlike several
     * accessors.
     */
    private boolean isActive() {
        int counter = cycle = (phase + 89) % 128;
        boolean z = this.active;
        phase = (counter + 101) % 128;
        return z;
    }

    /**
     * Picks a state string based on isEnabled and builds a StringBuilder holding a fixed prefix
     * followed by text. It then passes a third string, the state and the builder to
     * ErrorLog.append and returns that call's result.
     */
    private String buildIdentifier() {
        int next = phase + 15;
        cycle = next % 128;
        if (next % 2 == 0) {
            isEnabled();
            throw null;
        }
        String state;
        // The branch taken decides which builder produces the state string: decodeBits when
        // enabled, decodeShifted otherwise.
        if (isEnabled()) {
            phase = (cycle + 49) % 128;
            state = decodeBits("", true, new int[]{}).intern();
        } else {
            int rotation = (android.os.Process.myTid() >> 22) + 6;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            state = decodeShifted("", rotation,
                    7 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), true,
                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 114).intern();
            cycle = (phase + 93) % 128;
        }
        StringBuilder sb = new StringBuilder()
                .append(decodeShifted("", Gravity.getAbsoluteGravity(0, 0) + 9,
                        10 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), false,
                        TextUtils.lastIndexOf("", '0', 0) + 110).intern())
                .append(text);
        // The rotation, length and shift for this last string also come from framework calls
        // evaluated at the moment of the call.
        int rotation = 1 - TextUtils.getOffsetBefore("", 0);
        float maxVolume = AudioTrack.getMaxVolume();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        return com.google.firebase.crashlytics.internal.model.ErrorLog.append(decodeShifted("", rotation,
                maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1, true,
                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 54), state, sb);
    }

    // Shifts each char, then optionally rotates and reverses the result
    private static String decodeShifted(String s, int rotation, int length, boolean reverse, int shift) {
        // A null s leaves source null, so any positive length fails with a NullPointerException on
        // the first read of source.
        char[] source = s != null ? s.toCharArray() : null;
        // The lock serializes the shared ShiftCipherState.index, current and offset fields, which
        // concurrent callers would otherwise overwrite mid-loop.
        synchronized (ShiftCipherState.LOCK) {
            // The output size comes from the length argument, not from s; s must have at least
            // length chars or the loop throws ArrayIndexOutOfBoundsException.
            char[] result = new char[length];
            ShiftCipherState.index = 0;
            while (true) {
                int index = ShiftCipherState.index;
                if (index >= length) {
                    break;
                }
                ShiftCipherState.current = source[index];
                // Char arithmetic wraps modulo 65536, so a large shift or a subtraction below zero
                // wraps around instead of failing.
                result[ShiftCipherState.index] = (char) (ShiftCipherState.current + shift);
                int current = ShiftCipherState.index;
                result[current] -= charShift;
                ShiftCipherState.index = current + 1;
            }
            // Rotates left by rotation places. For length 5 and rotation 2, "abcde" becomes
            // "cdeab": copy[0..1] lands at result[3..4] and copy[2..4] at result[0..2]. A rotation
            // larger than length makes arraycopy throw.
            if (rotation > 0) {
                ShiftCipherState.offset = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                int offset = ShiftCipherState.offset;
                System.arraycopy(copy, 0, result, length - offset, offset);
                int offsetAgain = ShiftCipherState.offset;
                System.arraycopy(copy, offsetAgain, result, 0, length - offsetAgain);
            }
            // Reversal runs after rotation, so "cdeab" above ends as "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                ShiftCipherState.index = 0;
                while (true) {
                    int index = ShiftCipherState.index;
                    if (index >= length) {
                        break;
                    }
                    reversed[index] = result[length - index - 1];
                    index++;
                    ShiftCipherState.index = index;
                }
                result = reversed;
            }
            return new String(result);
        }
    }

    // Rebuilds chars from the table using the bit flags, then optionally rotates, reverses and shifts them
    private static String decodeBits(String s, boolean reverse, int[] params) {
        // Any failure inside, including an unknown charset name or a params array shorter than
        // four, is passed on unchanged through rethrow.
        try {
            // The bytes of s act as per-position flags for the rebuild loop; when s is null the
            // rebuild is skipped and the table slice is used as is.
            byte[] bits = s != null ? s.getBytes("") : null;
            String decoded;
            synchronized (BitCipherState.LOCK) {
                // params holds start, length, shift and rotation, in that order.
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = charTable;
                char[] chars = new char[length];
                // Copies length chars from charTable starting at start; a slice past the table's
                // end throws.
                System.arraycopy(table, start, chars, 0, length);
                if (bits != null) {
                    char[] rebuilt = new char[length];
                    BitCipherState.index = 0;
                    char previous = '\0';
                    while (true) {
                        int index = BitCipherState.index;
                        if (index >= length) {
                            break;
                        }
                        // Each output char is twice the table char, plus 1 when the flag byte is
                        // 1, minus the previous output char. For table chars [3, 4] and flags [1,
                        // 0], this gives 7 - 0 = 7, then 8 - 7 = 1.
                        if (bits[index] == 1) {
                            rebuilt[index] = (char) ((chars[index] << 1) + 1 - previous);
                        } else {
                            rebuilt[index] = (char) ((chars[index] << 1) - previous);
                        }
                        // The running previous value links each position to the one before it, so
                        // an error in one char carries into all later ones.
                        previous = rebuilt[index];
                        index++;
                        BitCipherState.index = index;
                    }
                    chars = rebuilt;
                }
                // Same left rotation as decodeShifted, but it uses the local rotation value
                // instead of a shared field.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    BitCipherState.index = 0;
                    while (true) {
                        int index = BitCipherState.index;
                        if (index >= length) {
                            break;
                        }
                        reversed[index] = chars[length - index - 1];
                        index++;
                        BitCipherState.index = index;
                    }
                    chars = reversed;
                }
                // Subtracts the same shift from every char after rotation and reversal; a shift of
                // zero or less skips this step.
                if (shift > 0) {
                    BitCipherState.index = 0;
                    while (true) {
                        int index = BitCipherState.index;
                        if (index >= length) {
                            break;
                        }
                        chars[index] -= params[2];
                        index++;
                        BitCipherState.index = index;
                    }
                }
                decoded = new String(chars);
            }
            return decoded;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable, checked or not,
        // propagates unchanged. The RuntimeException return type lets callers write throw
        // rethrow(...) so the compiler sees the path end.
        throw (T) thrown;
    }
}
