/*
 * Supplies a ShapeableImageView's outline from that view's state. Nothing is written when j is
 * null; otherwise i is created once as a DecodeLock over j, c is rounded into a reused Rect, and
 * i, given those bounds, fills the outline.
 */
package ui.shape;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

import analytics.DecodeLock;

public final class ShapeableOutlineProvider extends ViewOutlineProvider {

  public final ShapeableImageView shapeView;
  /**
   * Reused on every getOutline call, so no Rect is allocated per pass.
   */
  public final Rect bounds = new Rect();

  public ShapeableOutlineProvider(ShapeableImageView shapeView) {
    this.shapeView = shapeView;
  }

  @Override
  public final void getOutline(View view, Outline outline) {
    if (this.shapeView.j == null) {
      return;
    }

    // i is kept on the view, so later calls reuse it.
    if (this.shapeView.i == null) {
      this.shapeView.i = new DecodeLock(this.shapeView.j);
    }

    this.shapeView.c.round(this.bounds);

    this.shapeView.i.setBounds(this.bounds);
    this.shapeView.i.getOutline(outline);
  }
}
