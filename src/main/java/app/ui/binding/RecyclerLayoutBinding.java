/*
 * Holds a constraint layout with an image and a recycler list, and returns the layout as the
 * binding root whatever kind value it was given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerLayoutBinding implements ViewBinding {

  public final int kind;
  public final ConstraintLayout layout;
  public final ImageView image;
  public final RecyclerView list;

  public RecyclerLayoutBinding(ConstraintLayout layout, ImageView image, RecyclerView list, int kind) {
    this.kind = kind;
    this.layout = layout;
    this.image = image;
    this.list = list;
  }

  @Override
  public View getRoot() {
    switch (kind){
      case 0:
        return layout;
      default:
        return layout;
    }
  }

}
