/*
 * Forwards every frame of a ValueAnimator to a static Z0 method along with the stored owner and
 * view; selector 0 picks Z0.a and any other value picks Z0.b.
 */
package callbacks;

import android.animation.ValueAnimator;
import android.view.View;

import com.inmobi.media.I7;
import com.inmobi.media.Z0;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int selector;
    public final I7 owner;
    public final View view;

    public AnimatorUpdateDispatcher(I7 owner, View view, int selector) {
        this.selector = selector;
        this.owner = owner;
        this.view = view;
    }

    @Override public final void onAnimationUpdate(ValueAnimator animator) {
        switch (selector) {
            case 0: Z0.a(owner, view, animator); break;
            default: Z0.b(owner, view, animator); break;
        }
    }
}
