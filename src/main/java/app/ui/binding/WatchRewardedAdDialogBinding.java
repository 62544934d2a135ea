/*
 * Inflates the rewarded-ad prompt dialog, checks that its banner frame, no button, title and yes
 * button exist, and keeps all but the title with the root layout, which getRoot returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.wallpaper.R;

public final class WatchRewardedAdDialogBinding implements ViewBinding {

  public final int kind;
  public final ConstraintLayout layout;
  public final FrameLayout banner;
  public final TextView noButton;
  public final TextView yesButton;

  public WatchRewardedAdDialogBinding(ConstraintLayout layout, FrameLayout banner, TextView no, TextView yes, int kind) {
    this.kind = kind;
    this.layout = layout;
    this.banner = banner;
    this.noButton = no;
    this.yesButton = yes;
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

  /**
   * Looks up each required child in order and builds an instance with kind 1 only when all four
   * exist; a missing child stops the search at that point.
   */
  public static WatchRewardedAdDialogBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.watch_rewarded_ad_dialog, null, false);
    int id = R.id.banner_ad;
    FrameLayout banner = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
    if (banner != null) {
      id = R.id.no;
      TextView no = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (no != null) {
        id = R.id.title;
        // The title must be present but is not kept.
        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
          id = R.id.yes;
          TextView yes = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (yes != null) {
            return new WatchRewardedAdDialogBinding((ConstraintLayout) rootView, banner, no, yes, 1);
          }
        }
      }
    }
    // id still holds the id last looked up, so the message names the first child that was missing,
    // such as the no button when the banner exists but no does not.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }

}
