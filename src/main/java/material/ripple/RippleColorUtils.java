/*
 * Derives and checks ripple ColorStateLists. createRippleColor reads the selected-pressed and
 * pressed colors from the given list, doubles each alpha up to 255 while keeping the RGB, and
 * returns a two-entry list with the selected color first and a catch-all second.
 * validateColorStateList replaces null with transparent, and on API 27 and below logs a warning
 * when the default color is transparent but the enabled-pressed color is not.
 * isEnabledAndInteractive tests a view's state set.
 */
package material.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

import androidx.core.graphics.ColorUtils;

public abstract class RippleColorUtils {

    /**
     * State specs used both for color lookups and for building the returned list.
     */
    public static final int[] PRESSED_STATE = new int[] {android.R.attr.state_pressed};
    public static final int[] SELECTED_PRESSED_STATE =
      new int[] {android.R.attr.state_selected, android.R.attr.state_pressed};
    public static final int[] SELECTED_STATE = new int[] {android.R.attr.state_selected};
    public static final int[] ENABLED_PRESSED_STATE =
      new int[] {android.R.attr.state_enabled, android.R.attr.state_pressed};

  public static final String TAG = RippleColorUtils.class.getSimpleName();


  public static ColorStateList createRippleColor(ColorStateList rippleColor) {
    // The unpressed state will have an elevated ripple color alpha. To do this, we keep the same
    // RGB values of the pressed color and only scale the alpha.
    int selectedPressedColor = Color.TRANSPARENT;
    int pressedColor = Color.TRANSPARENT;

    if (rippleColor != null) {
      selectedPressedColor =
        rippleColor.getColorForState(SELECTED_PRESSED_STATE, rippleColor.getDefaultColor());
    }
    // An alpha of 51 becomes 102, while an alpha of 160 would double to 320 and is capped at 255.
    int selectedColor =
        ColorUtils.setAlphaComponent(
          selectedPressedColor, Math.min(2 * Color.alpha(selectedPressedColor), 255));

    if (rippleColor != null) {
      pressedColor = rippleColor.getColorForState(PRESSED_STATE, rippleColor.getDefaultColor());
    }

    // ColorStateList uses the first matching entry, so SELECTED_STATE must come before
    // StateSet.NOTHING, which matches every state.
    return new ColorStateList(
      new int[][] {SELECTED_STATE, StateSet.NOTHING},

      new int[] {
        selectedColor,
        ColorUtils.setAlphaComponent(pressedColor, Math.min(2 * Color.alpha(pressedColor), 255))
      }
    );

  }

  // A null list falls back to a transparent color.
  public static ColorStateList validateColorStateList(ColorStateList colorStateList) {
    if (colorStateList == null) {
      return ColorStateList.valueOf(Color.TRANSPARENT);
    }

    // The check only applies on API 27 and below; the list is returned unchanged either way.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
      int defaultColor = colorStateList.getDefaultColor();
      boolean isDefaultColorTransparent = Color.alpha(defaultColor) == 0;
      int enabledPressedColor = colorStateList.getColorForState(ENABLED_PRESSED_STATE, 0);
      boolean isEnabledPressedColorNotTransparent = Color.alpha(enabledPressedColor) != 0;
      if (isDefaultColorTransparent && isEnabledPressedColorNotTransparent) {
        Log.w(
          TAG,
          "Use a non-transparent color for the default color as it will be used to finish"
            + " ripple animations.");
      }
    }
    return colorStateList;
  }

  public static boolean isEnabledAndInteractive(int[] stateSet) {
    boolean isEnabled = false;
    boolean isInteractive = false;
    // Needs state_enabled plus at least one of focused, pressed or hovered: {enabled, pressed}
    // gives true, while {pressed} alone or {enabled, selected} gives false.
    for (int stateAttr : stateSet) {
      if (stateAttr == android.R.attr.state_enabled) {
        isEnabled = true;
          } else if (stateAttr == android.R.attr.state_focused
              || stateAttr == android.R.attr.state_pressed
              || stateAttr == android.R.attr.state_hovered) {
            isInteractive = true;
      }
    }
    return isEnabled && isInteractive;
  }
}
