/*
 * Holds a banner frame and its text view for a layout whose root is the frame itself, which
 * getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class BannerBinding implements ViewBinding {

  public final FrameLayout banner;

  public final TextView text;

  public BannerBinding(FrameLayout banner, TextView text) {
    this.banner = banner;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return banner;
  }

}
