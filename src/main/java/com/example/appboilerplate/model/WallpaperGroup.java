/*
 * Holds up to four wallpaper variants in slots, which assignSlots fills from a map keyed "0" to
 * "3", and answers lookups over whichever slots are set. assignSlots also gives each wallpaper a
 * folder path made from the assets path, its filename and its slot key. Slots stay null until
 * assignSlots or a direct field write fills them.
 */
package com.example.appboilerplate.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class WallpaperGroup {
    public WallpaperModel first;
    public WallpaperModel third;
    public WallpaperModel second;
    public WallpaperModel fourth;
    /**
     * Returns a raw list of the set slots in the order first, third, second, fourth, or an empty
     * list when none is set.
     */
    public final ArrayList getNonNullWallpapers() {
        final ArrayList nonNullList = new ArrayList();
        WallpaperModel firstModel = this.first;
        if (firstModel != null) {
            nonNullList.add(firstModel);
        }
        WallpaperModel thirdModel = this.third;
        if (thirdModel != null) {
            nonNullList.add(thirdModel);
        }
        WallpaperModel secondModel = this.second;
        if (secondModel != null) {
            nonNullList.add(secondModel);
        }
        WallpaperModel fourthModel = this.fourth;
        if (fourthModel != null) {
            nonNullList.add(fourthModel);
        }
        return nonNullList;
    }
    /**
     * Returns the drawer of the first set slot, checking first, second, third, then fourth;
     * returns null when all four are empty.
     */
    public final String[] getFirstDrawer() {
        WallpaperModel firstModel = this.first;
        if (firstModel != null) {
            return firstModel.getDrawer();
        }
        WallpaperModel secondModel = this.second;
        if (secondModel != null) {
            return secondModel.getDrawer();
        }
        WallpaperModel thirdModel = this.third;
        if (thirdModel != null) {
            return thirdModel.getDrawer();
        }
        WallpaperModel fourthModel = this.fourth;
        if (fourthModel != null) {
            return fourthModel.getDrawer();
        }
        return null;
    }

    // Sets each wallpaper's path and places it in the slot named by its key ("0" to "3").
    public final void assignSlots(String assetsPath, Map wallpapers) {
        Iterator<Map.Entry<String, WallpaperModel>> iterator = wallpapers.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, WallpaperModel> entry = iterator.next();
            String slot = entry.getKey();
            WallpaperModel wallpaper = entry.getValue();
            // The path is assetsPath + filename + "/" + slot + "/", so "wallpapers/", "sea" and
            // key "2" give "wallpapers/sea/2/", and that wallpaper goes into third. Values must be
            // WallpaperModel, since entries are read through an unchecked cast.
            wallpaper.setPath(new StringBuilder().append(assetsPath).append(wallpaper.getFilename()).append("/").append(slot).append("/").toString());
            
            // Keys outside "0" to "3" still get a path but fill no slot; a null key throws when
            // the switch runs.
            switch (slot) {
                case "0":
                    this.first = wallpaper;
                    break;
                case "1":
                    this.second = wallpaper;
                    break;
                case "2":
                    this.third = wallpaper;
                    break;
                case "3":
                    this.fourth = wallpaper;
                    break;
            }
        }
    }
}
