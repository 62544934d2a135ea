/*
 * Adapts one target object to five callback interfaces, and each method casts the target to the
 * type it needs. toTargetTime converts a timestamp using StreamMetadata, and apply delegates to a
 * TypeResolver. onRatingChanged stores the rating on MainAI2Activity, onActivityResult records the
 * intro as shown for MainCutOutActivity, and onSuccess forwards the value to a Function1. Only the
 * methods that match the target's real type can be called; the others throw ClassCastException.
 */
package app.ai.listeners;

import android.content.SharedPreferences;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.example.appboilerplate.ai_module.AiMainActivity;
import com.example.appboilerplate.ai_module.MainAI2Activity;
import com.example.appboilerplate.ai_module.MainCutOutActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.willy.ratingbar.a_2;

import java.lang.reflect.Type;

import kotlin.jvm.functions.Function1;

import extractor.StreamMetadata;
import extractor.TimestampConverter;
import functions.Mapper;
import oblelia.OnRatingChangeListener;
import reflect.TypeResolver;
import util.MathUtils;

public final class CallbackAdapter implements OnSuccessListener, Mapper, ActivityResultCallback, TimestampConverter, OnRatingChangeListener {
    public final int kind;
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Converts microseconds to a sample index by multiplying by sampleRate and dividing by one
     * million, then clamps the result to 0..totalSamples-1. For example, 500000 µs at 44100 Hz
     * gives 22050, and with 10000 total samples that is clamped to 9999.
     */
    @Override
    public long toTargetTime(long presentationTimeUs) {
        StreamMetadata metadata = (StreamMetadata) target;
        return MathUtils.clamp(presentationTimeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L);
    }

    @Override
    public Object apply(Object obj) {
        return ((TypeResolver) target).resolve((Type) obj);
    }

    @Override
    public void onRatingChanged(a_2 ratingBar, float rating, boolean fromUser) {
        ((MainAI2Activity) target).rating = rating;
    }

    /**
     * INTRO_SHOWN is saved before onIntroShown is called, whatever result the launched activity
     * returned; the ActivityResult is cast but not inspected.
     */
    @Override
    public void onActivityResult(Object result) {
        ActivityResult _result = (ActivityResult) result;
        int i = MainCutOutActivity.DEFAULT_INDEX;
        MainCutOutActivity this$0 = (MainCutOutActivity) target;
        // Mode 0 is Context.MODE_PRIVATE, so the flag lives in the activity's own private
        // preferences file.
        SharedPreferences prefs = this$0.getPreferences(0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("INTRO_SHOWN", true);
        // apply() commits in memory at once and writes to disk in the background, so onIntroShown
        // runs without waiting for the write.
        editor.apply();
        this$0.onIntroShown();
    }

    @Override
    public void onSuccess(Object i) {
        Object target = this.target;
        // All three kinds invoke the Function1 target with the success value, so kind does not
        // change the outcome.
        switch (kind) {
            case 0: {
                int defaultInt = AiMainActivity.DEFAULT_INT;
                ((Function1) target).invoke(i);
                break;
            }
            case 1: {
                int defaultInt = MainAI2Activity.DEFAULT_INT;
                ((Function1) target).invoke(i);
                break;
            }
            default: {
                int defaultInt = MainAI2Activity.DEFAULT_INT;
                ((Function1) target).invoke(i);
                break;
            }
        }
    }
}
