/*
 * Turns the JSON metadata string held in PreferenceStore into wallpaper models, and keeps per-user
 * lists of favourite, saved and ad-rewarded paths. Most loaders parse the metadata with Gson and
 * call findJsonObject to locate the object for a ContentKey. They then rely on the basePath that
 * this search leaves behind to build file paths, so basePath is shared state that matches a
 * section only right after its search. buildWallpaperMap expands each model into one entry per
 * image index through buildImagePath, shuffles the entries and passes them to insertNativeAds,
 * which may add null ad slots. The static toggle and add methods read a list from preferences,
 * change it and write it back under the same key.
 */
package com.example.appboilerplate.utils;

import android.util.Log;

import app.ads.adapter.PageTransformer;
import content.ContentKey;
import app.logging.CodecLogger;
import app.media.StringUtils;
import ads.format.AdFormat;
import com.example.appboilerplate.model.SingleDoubleWallpaperModel;
import com.example.appboilerplate.model.SingleLiveWallpaperModel;
import com.example.appboilerplate.model.SingleParallaxWallpaperModel;
import com.example.appboilerplate.model.SingleWallpaperModel;
import com.example.appboilerplate.model.WallpaperGroup;
import com.example.appboilerplate.model.WallpaperModel;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;
import com.dorberia.pentabitessentials.ads_manager.AdNetwork;
import com.dorberia.pentabitessentials.ads_manager.AdsManager;
import com.dorberia.pentabitessentials.ads_manager.SwitchMapTables;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class WallpaperManager2 {
    /**
     * Lazily created single instance shared by getInstance and getSharedInstance; it stays null
     * until one of them is first called.
     */
    public static WallpaperManager2 instance;

    /**
     * Last model passed to setDoubleWallpaper; null until then.
     */
    public SingleDoubleWallpaperModel doubleWallpaper;
    /**
     * Starts empty and is replaced, not appended to, by setDoubleWallpaper.
     */
    public List wallpapers;
    /**
     * Folder prefix written by findJsonObject on each successful search and read when groups and
     * models get their paths; it keeps its previous value when a search finds nothing.
     */
    public String basePath;

    public static WallpaperManager2 getInstance() {
        if (instance == null) {
            return instance = new WallpaperManager2();
        }
        return instance;
    }

    /**
     * Insert null (ad placeholder) entries into a wallpaper list based on ad network mapping
     */
    public static List insertNativeAds(int threshold, ArrayList wallpapers) {
        CodecLogger.getDailyInstance().getClass();

        // When ads are removed, the input list itself is returned unchanged.
        if (CodecLogger.isAdRemoved())
            return wallpapers;

        final AdNetwork network = AdsManager.getInstance().getNetworkForFormat(AdFormat.NATIVE);

        if (network == null)
            return wallpapers;

        // Only two of the switch-map cases insert placeholders; every other network also gets the
        // input list back.
        switch (SwitchMapTables.$SwitchMap$com$dorberia$pentabitessentials$ads_manager$AdNetwork[network.ordinal()]) {
            case 1:
            case 5: {
                int adFrequency = threshold;
                // A threshold of 0 falls back to one placeholder every 6 wallpapers.
                if (adFrequency == 0) {
                    adFrequency = 6; // default frequency
                }
                ArrayList<SingleWallpaperModel> result = new ArrayList<>();
                for (int i = 0; i < wallpapers.size(); i++) {
                    // Index 0 is skipped so the list never starts with null. Example: 13
                    // wallpapers at frequency 6 get nulls before indices 6 and 12, giving 15
                    // entries: six wallpapers, null, six wallpapers, null, one wallpaper.
                    if (i != 0 && i % adFrequency == 0) {
                        result.add(null);
                    }
                    // Every element must be a SingleWallpaperModel or the cast throws
                    // ClassCastException.
                    result.add((SingleWallpaperModel) wallpapers.get(i));
                }
                return result;
            }
            default:
                return wallpapers;
        }
    }

    /**
     * Build a full path for a wallpaper image from its filename, model, and variant type.
     */
    public static String buildImagePath(WallpaperModel model, int variantType, int index) {
        // The base joins path, filename and 1-based index with no separator, e.g. path "a/w/",
        // filename "w" and index 3 give "a/w/w3"; the case then adds a suffix and either getExt or
        // getThumbnailExt.
        String path = model.getPath() + model.getFilename() + index;
        // variantType is first mapped to a case number; any result outside 0 to 10 throws
        // IncompatibleClassChangeError.
        switch (com.adcolony.sdk.t_2.d(variantType)) {
            case 0:
            case 1:
                StringBuilder fileBuilder = StringUtils.newBuilder(path).append(model.getExt());
                return fileBuilder.toString();
            case 2:
                return StringUtils.newBuilderConcat(path, "_t").append(model.getThumbnailExt()).toString();
            case 3:
                return StringUtils.newBuilderConcat(path, "_f").append(model.getExt()).toString();
            case 4:
                return StringUtils.newBuilderConcat(path, "_m").append(model.getExt()).toString();
            case 5:
                return StringUtils.newBuilderConcat(path, "_b").append(model.getExt()).toString();
            case 6:
                return StringUtils.newBuilderConcat(path, "_l").append(model.getExt()).toString();
            case 7:
                return StringUtils.newBuilderConcat(path, "_l_t").append(model.getThumbnailExt()).toString();
            case 8:
                return StringUtils.newBuilderConcat(path, "_h_t").append(model.getThumbnailExt()).toString();
            case 9:
                return StringUtils.newBuilderConcat(path, "_h").append(model.getExt()).toString();
            // Builds the same "_t" thumbnail path as case 2.
            case 10:
                return StringUtils.newBuilderConcat(path, "_t").append(model.getThumbnailExt()).toString();
            default:
                throw new IncompatibleClassChangeError();
        }
    }

    /**
     * Flatten a map of title->wallpaper list into a single flat ArrayList.
     */
    public static ArrayList flattenValues(LinkedHashMap map) {
        // Values are appended in the map's iteration order, which for a LinkedHashMap is insertion
        // order, so group order is kept; an empty map gives an empty list.
        ArrayList allWallpapers = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Collection value = (Collection) entry.getValue();
            allWallpapers.addAll(value);
        }
        return allWallpapers;
    }

    public static List getFavouriteWallpapers() {
        // toggleFavourite treats a null result here as an empty list.
        return (List) PreferenceStore.getAppInstance().getObject("FAVOURITE_WALLPAPER", WallPaperPreferences.FAVOURITES_TYPE);
    }

    public static List getSavedWallpapers(String path) {
        // The argument is a preferences key, not a file path; toggleWallpaper keeps the paired
        // model list under the same key plus "o".
        return (List) PreferenceStore.getAppInstance().getObject(path, WallPaperPreferences.SAVED_LIST_TYPE);
    }

    public static boolean isAdRewarded(String path) {
        List adRewardedWallpapers = (List) PreferenceStore.getAppInstance().getObject("AD_REWARDED_WALLPAPER", WallPaperPreferences.REWARDED_LIST_TYPE);

        // A missing list counts as not rewarded.
        return adRewardedWallpapers != null && adRewardedWallpapers.contains(path);
    }

    public static String getMetaData() {
        // Falls back to an empty string when no metadata has been stored.
        return PreferenceStore.getAppInstance().preferences.getString("META_DATA", "");
    }

    /**
     * Same lazy creation as getInstance on the same field, so both return one shared object once
     * it exists.
     */
    public static WallpaperManager2 getSharedInstance() {
        if (instance == null) {
            return instance = new WallpaperManager2();
        }
        return instance;
    }

    public WallpaperManager2() {
        // Starts with an empty prefix; each successful findJsonObject overwrites it.
        this.basePath = "";
        this.wallpapers = new ArrayList();

        final PageTransformer transformer = PageTransformer.getStyle7();
        transformer.getClass();
        PageTransformer.getBasePath();
    }

    public final LinkedHashMap getWallpaperMap() {
        // Insertion order fixes the result: "Live", "Double", then "Parallax" only when that
        // section exists, then one entry per static group title. Live, double and parallax groups
        // are each merged into one list, ad placeholders included, while static groups keep one
        // list per title.
        LinkedHashMap<String, ArrayList> lhsPair = new LinkedHashMap<>();
        lhsPair.put("Live", flattenValues(buildWallpaperMap(ContentKey.LIVE)));
        lhsPair.put("Double", flattenValues(buildWallpaperMap(ContentKey.DOUBLE)));
        LinkedHashMap parallax = buildWallpaperMap(ContentKey.PARALLAX);
        if (parallax != null) lhsPair.put("Parallax", flattenValues(parallax));
        ((LinkedHashMap) lhsPair).putAll(buildWallpaperMap(ContentKey.STATIC));
        return lhsPair;
    }

    public final LinkedHashMap buildWallpaperMap(ContentKey key) {
        // The metadata is parsed again on every call, and this search sets basePath for the
        // assignSlots calls below, so no other search may run in between.
        JsonElement jsonObject = findJsonObject(key, new Gson().fromJson(getMetaData(), JsonElement.class));
        ArrayList<WallpaperGroup> wallpaperGroups = new ArrayList();
        Gson gson = new Gson();
        Type type = WallPaperPreferences.GROUP_SLOTS_TYPE;
        if (jsonObject == null) {
            // Returns null, not an empty map, when the metadata has no object for the key.
            return null;
        }
        // Each child of the key's object is one group; its value is read as a slot-to-model map
        // and placed under the current basePath.
        for (Map.Entry<String, JsonElement> entry : ((JsonObject) jsonObject).entrySet()) {
            WallpaperGroup wallpaperGroup = new WallpaperGroup();
            Map<String, WallpaperModel> wallpapers = (Map<String, WallpaperModel>) gson.fromJson(entry.getValue(), type);

            wallpaperGroup.assignSlots(basePath, wallpapers);
            wallpaperGroups.add(wallpaperGroup);
        }
        LinkedHashMap<String, List> result = new LinkedHashMap();
        if (!wallpaperGroups.isEmpty()) {
            for (WallpaperGroup wallpaperGroup : wallpaperGroups) {
                ArrayList<SingleWallpaperModel> singleWallpapers = new ArrayList();
                // Only non-null slots are expanded; a group with none still goes through shuffle
                // and ad insertion but is not added to the result.
                ArrayList<WallpaperModel> wallpapers = wallpaperGroup.getNonNullWallpapers();
                for (WallpaperModel wallpaperModel : wallpapers) {
                    // The branch depends on the key's position in ContentKey: four branches each
                    // build a different model type, and keys in other positions add no entries.
                    switch (key.ordinal()) {
                        case 2:
                        case 7:
                            // Each model expands into getCount entries with indices 1 to count; a
                            // count of 0 adds nothing, and a count of 3 with filename w gives
                            // paths ending w1, w2 and w3 before their suffixes.
                            for (int i = 1; i <= wallpaperModel.getCount(); i++) {
                                SingleWallpaperModel singleWallpaperModel = new SingleWallpaperModel(wallpaperModel.getType(), buildImagePath(wallpaperModel, 1, i), buildImagePath(wallpaperModel, 3, i), wallpaperModel.getAdScreen(), wallpaperModel.getAdTrackingScreen());

                                singleWallpapers.add(singleWallpaperModel);
                            }
                            break;

                        case 4:
                            for (int i = 1; i <= wallpaperModel.getCount(); i++) {
                                // Both main paths use variant 2; the three layer paths use
                                // variants 6, 4 and 5.
                                SingleParallaxWallpaperModel singleParallaxWallpaperModel = new SingleParallaxWallpaperModel(wallpaperModel.getType(), buildImagePath(wallpaperModel, 2, i), buildImagePath(wallpaperModel, 2, i), wallpaperModel.getAdScreen(), wallpaperModel.getAdTrackingScreen());
                                singleParallaxWallpaperModel.backgroundLayerPath = buildImagePath(wallpaperModel, 6, i);
                                singleParallaxWallpaperModel.foregroundLayerPath = buildImagePath(wallpaperModel, 4, i);
                                singleParallaxWallpaperModel.midLayerPath = buildImagePath(wallpaperModel, 5, i);
                                singleWallpapers.add(singleParallaxWallpaperModel);
                            }
                            break;

                        case 5:
                            for (int i = 1; i <= wallpaperModel.getCount(); i++) {
                                // Main paths use variant 2; variants 10, 7, 9 and 8 fill the home,
                                // lock, layer and extra paths, and setDoubleWallpaper later reads
                                // the layer and extra paths.
                                SingleDoubleWallpaperModel singleDoubleWallpaperModel = new SingleDoubleWallpaperModel(wallpaperModel.getType(), buildImagePath(wallpaperModel, 2, i), buildImagePath(wallpaperModel, 2, i), wallpaperModel.getAdScreen(), wallpaperModel.getAdTrackingScreen());

                                singleDoubleWallpaperModel.homeScreenWallpaperPath = buildImagePath(wallpaperModel, 10, i);
                                singleDoubleWallpaperModel.lockScreenWallpaperPath = buildImagePath(wallpaperModel, 7, i);
                                singleDoubleWallpaperModel.layerPath = buildImagePath(wallpaperModel, 9, i);
                                singleDoubleWallpaperModel.extraPath = buildImagePath(wallpaperModel, 8, i);
                                singleWallpapers.add(singleDoubleWallpaperModel);
                            }
                            break;

                        case 6:
                            for (int i = 1; i <= wallpaperModel.getCount(); i++) {
                                // Both main paths use variant 3, while variant 2 supplies the live
                                // path.
                                SingleLiveWallpaperModel singleLiveWallpaperModel = new SingleLiveWallpaperModel(wallpaperModel.getType(), buildImagePath(wallpaperModel, 3, i), buildImagePath(wallpaperModel, 3, i), wallpaperModel.getAdScreen(), wallpaperModel.getAdTrackingScreen());

                                singleLiveWallpaperModel.liveWallpaperPath = buildImagePath(wallpaperModel, 2, i);
                                singleWallpapers.add(singleLiveWallpaperModel);
                            }
                            break;

                        default:
                            break;
                    }
                }
                // Shuffling before ad insertion gives a new order on each call while the
                // placeholders stay at fixed positions.
                Collections.shuffle(singleWallpapers);
                final PageTransformer transformer = PageTransformer.getStyle7();
                transformer.getClass();

                // The count from PageTransformer sets the ad spacing; 0 means every 6.
                List nativePlacement = insertNativeAds(PageTransformer.getNativePlacementCount(), singleWallpapers);


                if (!wallpapers.isEmpty()) {
                    // The group's title comes from its first non-null model; a later group with
                    // the same title replaces the earlier list.
                    result.put(((WallpaperModel) wallpapers.get(0)).getTitle(), nativePlacement);
                }
            }
        }
        return result;
    }

    public final ArrayList getWallpaperGroups(ContentKey key) {
        // Same lookup and group parsing as buildWallpaperMap, with a different slot type and no
        // expansion; returns null when the key is absent.
        JsonObject jsonObject = findJsonObject(key, new Gson().fromJson(getMetaData(), JsonElement.class));

        ArrayList<WallpaperGroup> wallpaperGroups = new ArrayList();
        Gson gson = new Gson();
        Type type = WallPaperPreferences.GROUPS_SLOTS_TYPE;
        if (jsonObject == null) {
            return null;
        }
        for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
            WallpaperGroup wallpaperGroup = new WallpaperGroup();
            Map wallpapers = (Map) gson.fromJson(entry.getValue(), type);
            wallpaperGroup.assignSlots(basePath, wallpapers);
            wallpaperGroups.add(wallpaperGroup);
        }
        return wallpaperGroups;
    }

    public final ArrayList<WallpaperModel> getWallpapersByType(ContentKey key) {
        ArrayList<WallpaperModel> wallpapers = new ArrayList();

        JsonElement jsonObject = findJsonObject(key, new Gson().fromJson(getMetaData(), JsonElement.class));

        Gson gson = new Gson();
        Type type = WallPaperPreferences.WALLPAPER_TYPE;

        // Each child is read as one WallpaperModel rather than a group of slots.
        for (Map.Entry<String, JsonElement> entry : ((JsonObject) jsonObject).entrySet()) {
            WallpaperModel wallpaperGroup = (WallpaperModel) gson.fromJson(entry.getValue(), type);
            // Example: basePath "a/k/" and filename "w" give "a/k/w/", which buildImagePath later
            // extends with the filename and index.
            wallpaperGroup.setPath(this.basePath + wallpaperGroup.getFilename() + '/');

            wallpapers.add(wallpaperGroup);
        }
        return wallpapers;
    }

    public final String getDrawerType(String name) {
        try {
            // Any failure, such as no drawers object, which makes entrySet run on null, or a
            // non-string value, falls to the catch and yields an empty string.
            JsonObject root = new Gson().fromJson(getMetaData(), JsonObject.class);
            // Start the recursive search for the drawers object from the root.
            JsonObject drawersObject = findJsonObject(ContentKey.DRAWERS,
                    new Gson().fromJson(root, JsonElement.class));

            // Returns the value of the first key equal to name; no match gives an empty string.
            for (Map.Entry<String, JsonElement> entry : drawersObject.entrySet()) {
                Log.d("cvv", "getDrawerType: inside for loop  " + name);
                if (entry.getKey().equals(name)) {
                    return entry.getValue().getAsString();
                }
            }
            return "";
        } catch (Exception e) {
            Log.d("evv", "getDrawerType Exception: " + e.getMessage());
            return "";
        }
    }


    public final HashMap getCategoriesByDrawer() {
        // A HashMap, so drawer order is not kept, while each drawer's list follows metadata order.
        HashMap<String, List> categoriesMap = new HashMap();
        Gson gson = new Gson();
        Type type = WallPaperPreferences.CATEGORY_TYPE;

        JsonElement jsonObject = findJsonObject(ContentKey.CATEGORIES, new Gson().fromJson(getMetaData(), JsonElement.class));
        for (Map.Entry<String, JsonElement> entry : ((JsonObject) jsonObject).entrySet()) {
            WallpaperModel wallpaperGroup = (WallpaperModel) gson.fromJson(entry.getValue(), type);
            // Same path rule as getWallpapersByType.
            wallpaperGroup.setPath(this.basePath + wallpaperGroup.getFilename() + '/');
            // Categories without drawers are left out; a category listing several drawers is added
            // to each of their lists.
            if (wallpaperGroup.getDrawer() != null) {
                for (String drawer : wallpaperGroup.getDrawer()) {

                    List category;
                    if (categoriesMap.get(drawer) != null) {
                        category = categoriesMap.get(drawer);
                    } else {
                        category = new ArrayList();
                    }
                    category.add(wallpaperGroup);
                    // The put stores a newly created list; for an existing list it rewrites the
                    // same reference.
                    categoriesMap.put(drawer, category);
                }

            }


        }

        return categoriesMap;
    }

    /**
     * Synchronized on this instance. It reads basePath without searching, so the prefix is
     * whatever the last findJsonObject call left.
     */
    public final synchronized ArrayList parseWallpaperGroups(String name, JsonObject groups) {

        ArrayList wallpaperGroups = new ArrayList();

        try {
            Gson gson = new Gson();

            Type type = WallPaperPreferences.CATEGORIZED_SLOTS_TYPE;
            // A null groups object gives an empty list.
            if (groups == null)
                return wallpaperGroups;

            for (Map.Entry<String, JsonElement> entry : groups.entrySet()) {

                WallpaperGroup wallpaperGroupModel = new WallpaperGroup();
                Map<String, WallpaperModel> wallpaperGroup = (Map<String, WallpaperModel>) gson.fromJson(entry.getValue(), type);

                // Slots go under basePath plus name and a slash, e.g. "a/" and "n" give "a/n/".
                wallpaperGroupModel.assignSlots(basePath + name + '/', wallpaperGroup);

                wallpaperGroups.add(wallpaperGroupModel);
            }


        } catch (Exception exception) {
            // Errors are only printed, and the groups parsed before the failure are still
            // returned.
            exception.printStackTrace();
        }

        return wallpaperGroups;
    }

    /**
     * Recursively find the object stored under the key's name, updating basePath with the path to it.
     */
    public final JsonObject findJsonObject(ContentKey key, JsonElement jsonElement) {
        // Non-object input, null included, returns null and leaves basePath unchanged.
        if (jsonElement != null && jsonElement.isJsonObject()) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            String keyName = key.key;
            // A direct child named after the key wins before any recursion and sets basePath to
            // that name plus a slash.
            JsonElement directMatch = jsonObject.get(keyName);
            if (directMatch != null) {
                basePath = keyName.concat("/");
                Log.d("cvv", "getJsonObject: Path -> " + basePath);
                return directMatch.getAsJsonObject();
            }

            // Otherwise children are searched depth-first in order; the first branch that finds
            // the key returns, so later matches are ignored.
            for (Map.Entry<String, JsonElement> entry : jsonElement.getAsJsonObject().entrySet()) {
                String nameProperty = entry.getKey();
                if (nameProperty.equals(keyName)) {

                    basePath = nameProperty.concat("/");
                    return entry.getValue().getAsJsonObject();
                }
                JsonObject value = findJsonObject(key, entry.getValue());
                if (value != null) {
                    // On the way back each enclosing key is prepended: for key k under b inside a,
                    // the deepest call sets "k/", then the levels above make it "b/k/" and
                    // "a/b/k/".
                    basePath = StringUtils.newBuilderConcat(nameProperty, "/").append(basePath).toString();
                    return value;
                }
            }
        }
        return null;
    }

    public final synchronized LinkedHashMap getWallpaperGroupsByTag() {
        // Static groups go in first, appended per drawer in metadata order.
        ArrayList wallpaperGroups1 = getWallpaperGroups(ContentKey.STATIC);
        LinkedHashMap wallpaperGroupsByDrawer = new LinkedHashMap();

        Iterator it = wallpaperGroups1.iterator();

        while (it.hasNext()) {
            WallpaperGroup wallpaperGroup = (WallpaperGroup) it.next();
            // Groups without drawers are left out of the map.
            if (wallpaperGroup.getFirstDrawer() != null) {
                String[] firstDrawer = wallpaperGroup.getFirstDrawer();

                int j = firstDrawer.length;

                for (int group = 0; group < j; ++group) {
                    String drawer = firstDrawer[group];
                    List wallpaperGroup1 = (List) wallpaperGroupsByDrawer.get(drawer);
                    if (wallpaperGroup1 == null) {
                        wallpaperGroup1 = new ArrayList();
                    }

                    wallpaperGroup1.add(wallpaperGroup);
                    wallpaperGroupsByDrawer.put(drawer, wallpaperGroup1);
                }
            }
        }

        List wallpaperGroups = new ArrayList();
        ArrayList liveWallpaperGroups = getWallpaperGroups(ContentKey.LIVE);
        // After the inserts at index 0 the list reads parallax groups, then double, then live groups.
        wallpaperGroups.addAll(0, (Collection) liveWallpaperGroups);
        ArrayList doubleWallpaperGroups = getWallpaperGroups(ContentKey.DOUBLE);
        wallpaperGroups.addAll(0, (Collection) doubleWallpaperGroups);
        ArrayList parallaxWallpaperGroups = getWallpaperGroups(ContentKey.PARALLAX);
        if (parallaxWallpaperGroups != null) wallpaperGroups.addAll(0, parallaxWallpaperGroups);
        // Each group here is inserted at index 0, which reverses the list: a drawer's list ends as
        // live groups, then double, then parallax, each in reverse metadata order, followed by the
        // static groups.
        Iterator it_1 = wallpaperGroups.iterator();


        while (it_1.hasNext()) {
            WallpaperGroup wallpaperGroup = (WallpaperGroup) it_1.next();
            if (wallpaperGroup.getFirstDrawer() != null) {
                String[] drawers = wallpaperGroup.getFirstDrawer();
                int drawerCount = drawers.length;

                for (int index = 0; index < drawerCount; ++index) {
                    String drawer = drawers[index];
                    List wallpaperGroup1 = (List) wallpaperGroupsByDrawer.get(drawer);
                    if (wallpaperGroup1 == null) {
                        wallpaperGroup1 = new ArrayList();
                    }

                    wallpaperGroup1.add(0, wallpaperGroup);
                    wallpaperGroupsByDrawer.put(drawer, wallpaperGroup1);
                }
            }
        }
        return wallpaperGroupsByDrawer;
    }

    public final void setDoubleWallpaper(SingleDoubleWallpaperModel singleWallpaperModel) {
        // Keeps the model and replaces wallpapers with two entries sharing its type and path: the
        // first built from extraPath, the second from layerPath, both with null ad fields.
        this.doubleWallpaper = singleWallpaperModel;
        ArrayList wallpapers = new ArrayList();

        SingleWallpaperModel homeScreenWallpaper = new SingleWallpaperModel
                (singleWallpaperModel.getType(),
                        singleWallpaperModel.getPath(),
                        singleWallpaperModel.extraPath,
                        null, null);
        wallpapers.add(homeScreenWallpaper);


        SingleWallpaperModel lockScreenWallpaper = new SingleWallpaperModel
                (singleWallpaperModel.getType(),
                        singleWallpaperModel.getPath(),
                        singleWallpaperModel.layerPath,
                        null, null);
        wallpapers.add(lockScreenWallpaper);


        this.wallpapers = wallpapers;
    }


    public static void toggleWallpaper(SingleWallpaperModel singleWallRewardedWallpaper, String key) {

        // The path list under key and the model list under key plus "o" change together: a new
        // path adds the model there, a known path removes it. A missing list starts empty.
        List wallpaperList = getSavedWallpapers(key);
        if (wallpaperList == null) {
            wallpaperList = new ArrayList();
        }
        if (!wallpaperList.contains(singleWallRewardedWallpaper.getPath())) {
            wallpaperList.add(singleWallRewardedWallpaper.getPath());
            updateSavedWallpapers(singleWallRewardedWallpaper, key, false);
        } else {
            wallpaperList.remove(singleWallRewardedWallpaper.getPath());
            updateSavedWallpapers(singleWallRewardedWallpaper, key, true);
        }
        // The model list is saved inside updateSavedWallpapers before this path list is saved.
        PreferenceStore.getAppInstance().saveObject(wallpaperList, key);


    }

    public static void toggleFavourite(String path) {
        List wallpaperList = getFavouriteWallpapers();
        if (wallpaperList == null) {
            wallpaperList = new ArrayList();
        }
        // Toggles membership: an absent path is added, a present one removed, and the list is
        // saved either way.
        if (!wallpaperList.contains(path)) {

            wallpaperList.add(path);
        } else {
            wallpaperList.remove(path);

        }
        PreferenceStore.getAppInstance().saveObject(wallpaperList, "FAVOURITE_WALLPAPER");
    }

    public static void updateSavedWallpapers(SingleWallpaperModel singleWallRewardedWallpaper, String key, boolean isRemove) {

        Type type = WallPaperPreferences.SAVED_MODELS_TYPE;
        // Stored models come back from Gson as LinkedTreeMap entries, not model objects, so
        // removal matches on their "path" field.
        List wallpaperList = (List) PreferenceStore.getAppInstance().getObject(key.concat("o"), type);

        if (isRemove) {
            // Nothing stored means nothing to remove, and nothing is saved.
            if (wallpaperList == null) return;
            for (Object singleWallRewardedWallpaper1 : wallpaperList) {
                LinkedTreeMap wall = (LinkedTreeMap) singleWallRewardedWallpaper1;
                if (singleWallRewardedWallpaper1 != null && ((String) wall.get("path")).equals(singleWallRewardedWallpaper.path)) {
                    wallpaperList.remove(singleWallRewardedWallpaper1);
                    // Stops after the first match: only one entry is removed, and continuing the
                    // for-each after remove could throw ConcurrentModificationException.
                    break;
                }
            }
        } else {
            if (wallpaperList == null) {
                wallpaperList = new ArrayList();
            }
            // Adding does not check for an existing entry with the same path.
            wallpaperList.add(singleWallRewardedWallpaper);
        }
        PreferenceStore.getAppInstance().saveObject(wallpaperList, key.concat("o"));
    }


    public static void addRewardedWallpaper(String path) {
        List wallpaperList = (List) PreferenceStore.getAppInstance().getObject("AD_REWARDED_WALLPAPER", WallPaperPreferences.REWARDED_LIST_TYPE);
        if (wallpaperList == null) {
            wallpaperList = new ArrayList();
        }
        // Duplicates are ignored, but the list is saved on every call.
        if (!wallpaperList.contains(path)) {
            wallpaperList.add(path);
        }
        PreferenceStore.getAppInstance().saveObject(wallpaperList, "AD_REWARDED_WALLPAPER");
    }

    /**
     * The liked (favourite) wallpaper paths, as getFavouriteWallpapers; null when nothing is stored.
     */
    public static List getFavourites() {
        return getFavouriteWallpapers();
    }

    /**
     * The current user's liked paths: the favourites list.
     */
    public static List getCurrentUserLikedWalls() {
        return getFavouriteWallpapers();
    }

    /**
     * Records path as unlocked by a rewarded ad, as addRewardedWallpaper.
     */
    public static void markUnlocked(String path) {
        addRewardedWallpaper(path);
    }

    /**
     * Likes or unlikes a single wallpaper by its path (the favourites list).
     */
    public void toggleLikedWallpaper(String path) {
        toggleFavourite(path);
    }

    /**
     * Likes or unlikes a double wallpaper under key, keeping its path and model lists in step.
     */
    public void toggleLikedDoubleWallpaper(SingleDoubleWallpaperModel model, String key) {
        toggleWallpaper(model, key);
    }

}
