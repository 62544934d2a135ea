/*
 * Holds one lookup table sized to AdState's constant count. Positions 1, 3 and 2 get the case
 * numbers 1, 2 and 3, and every other slot stays 0.
 */
package com.dorberia.pentabitessentials.ads_manager;

import adstate.AdState;

public abstract class AdTypeSwitchMap {
  public static final int[] $SwitchMap$adstate$AdStatus;

  static {
    int[] map = new int[AdState.values().length];
    try {
      map[1] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      map[3] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      map[2] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$adstate$AdStatus = map;
  }
}
