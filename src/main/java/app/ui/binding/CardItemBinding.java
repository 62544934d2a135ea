/*
 * Wraps a card's root view as a view binding. The constructors drop every child view they receive
 * and record only the root and a variant number.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardItemBinding implements ViewBinding {
    public final CardView rootView;
    public final int var;


    /**
     * The caller chooses the variant through cls, while the other two constructors fix it at 0 and
     * 1.
     */
    public CardItemBinding(CardView cardView, TextView descriptionText, View swipeContainer, int cls) {
        this.var = cls;
        this.rootView = cardView;
    }

    public CardItemBinding(CardView cardRoot, ImageView imageView) {
        var = 0;
        this.rootView = cardRoot;
    }

    public CardItemBinding(CardView cardView, ImageView imageView, LinearLayout gestureLayout, TextView descriptionText) {
        var = 1;
        this.rootView = cardView;
    }

    @Override
    public final View getRoot() {
        // All four cases return the same root, whatever var holds.
        switch (var) {
            case 0:
                return rootView;
            case 1:
                return rootView;
            case 2:
                return rootView;
            default:
                return rootView;
        }
    }
}
