/*
 * RelativeLayout with two ImageViews and two ints. The constructor sets none of them, so
 * foreground and background stay null until assigned, and StarLevelUpdater dereferences both.
 */
package oblelia;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class StarView extends RelativeLayout {

  public ImageView foreground;
  public ImageView background;

  public int firstIndex;
  public int secondIndex;

  public StarView(Context context) {
    super(context);
  }


}
