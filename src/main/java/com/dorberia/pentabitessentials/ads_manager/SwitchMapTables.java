/*
 * Static lookup tables built once at class load. Each one turns a constant's position into a small
 * case number starting at 1, and slots that are not assigned stay 0. The AdState table is sized by
 * AdState.values() and the AdNetwork table by AdNetwork.values(). The first table takes the length
 * of the array returned by com.adcolony.sdk.t_2.e(4).
 */
package com.dorberia.pentabitessentials.ads_manager;

import adstate.AdState;

public abstract class SwitchMapTables {
  public static final int[] adColonyValueMap = new int[com.adcolony.sdk.t_2.e(4).length];
  public static final int[] $SwitchMap$adstate$AdStatus;
  public static final int[] $SwitchMap$com$dorberia$pentabitessentials$ads_manager$AdNetwork;

  static {
    // Positions 0, 2, 1 and 3 map to 1 through 4, so a four-slot array has no slot left at 0.
    try {
      adColonyValueMap[0] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      adColonyValueMap[2] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      adColonyValueMap[1] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      adColonyValueMap[3] = 4;
    } catch (NoSuchFieldError e) {}
    // Positions 3, 1, 0, 2, 4 and 5 get 1 to 6; for example position 0 maps to 3. This differs
    // from AdTypeSwitchMap's table for the same enum, where position 1 maps to 1, so the two
    // tables cannot be swapped.
    $SwitchMap$adstate$AdStatus = new int[AdState.values().length];
    try {
      $SwitchMap$adstate$AdStatus[3] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$adstate$AdStatus[1] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$adstate$AdStatus[0] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$adstate$AdStatus[2] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$adstate$AdStatus[4] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$adstate$AdStatus[5] = 6;
    } catch (NoSuchFieldError e) {}
    // Positions 2 through 6 get 1 to 5, then positions 0 and 1 get 6 and 7. With seven constants
    // no slot is left at 0.
    $SwitchMap$com$dorberia$pentabitessentials$ads_manager$AdNetwork = new int[AdNetwork.values().length];
    try {
      $SwitchMap$com$dorberia$pentabitessentials$ads_manager$AdNetwork[2] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$dorberia$pentabitessentials$ads_manager$AdNetwork[3] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$dorberia$pentabitessentials$ads_manager$AdNetwork[4] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$dorberia$pentabitessentials$ads_manager$AdNetwork[5] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$dorberia$pentabitessentials$ads_manager$AdNetwork[6] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$dorberia$pentabitessentials$ads_manager$AdNetwork[0] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$dorberia$pentabitessentials$ads_manager$AdNetwork[1] = 7;
    } catch (NoSuchFieldError e) {}
  }
}
