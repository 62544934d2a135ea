/*
 * Holds sticker and background catalogues parsed from a JSON metadata string kept in preferences,
 * plus a shop list stored there as JSON. The single instance reads the metadata on creation.
 * setData finds each content key with getJsonObject, which records the key's path in the shared
 * path field; getNewDataSet then attaches that path to every parsed group, so lookup must run
 * before parsing. setSingleDataMapForList expands each model into numbered file entries keyed by
 * filename. The shop methods each reload the stored category list, change one matching item and
 * save the whole list back.
 */
package com.example.appboilerplate.utils;

import android.util.Log;

import androidx.annotation.Keep;

import com.example.appboilerplate.model.S3DataModel;
import com.example.appboilerplate.model.S3ParentDataObject;
import com.example.appboilerplate.model.ShopBackgroundItemsModel;
import com.example.appboilerplate.model.ShopStickersModel;
import com.example.appboilerplate.model.SingleS3DataObject;
import com.example.appboilerplate.model.StickerCategoryModel;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import content.ContentKey;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Keep
public class StickersAndTemplateDB {
    /**
     * Replaced wholesale by setData, with one parent object for each child of the matched content
     * key.
     */
    private List<S3ParentDataObject> stickers = new ArrayList<>();
    private List<S3ParentDataObject> backgrounds = new ArrayList<>();

    /**
     * Filled by setSingleDataMapForList and never cleared here, so a rebuild overwrites matching
     * filenames but keeps keys that are absent from the new JSON.
     */
    private final Map<String, List<SingleS3DataObject>> singleStickerMap = new HashMap<>();
    private final Map<String, List<SingleS3DataObject>> singleBackgroundMap = new HashMap<>();

    //===================================stored data ================================
    private static final String STORED_TEMPLATES = "STORED_TEMPLATES";
    /**
     * Preference key for the shop category list, read by getShopList and written back by the used
     * and bought markers.
     */
    private static final String STORED_SHOP = "STORED_SHOP";
    private static final String STORED_STICKERS = "STORED_STICKERS";


    private String contentJson = "";

    /**
     * Empty sentinel returned when a key is not found, so callers get an empty object instead of
     * null; it is compared by reference, and the recursion skips it.
     */
    JsonObject tempJsonObject = new JsonObject();

    private static StickersAndTemplateDB instance;

    /**
     * Written by getJsonObject and read by getNewDataSet. It holds the slash-terminated path of
     * the last key found, so the two calls must stay paired.
     */
    String path = "";


    private StickersAndTemplateDB() {
        // The metadata comes from the "META_DATA" preference and is parsed at once by setData, so
        // the store must be usable before getInstance is first called.
        contentJson = PreferenceStore.getAppInstance().preferences.getString("META_DATA", "");

        setData();
    }

    /**
     * Creates the one instance lazily; later calls return it unchanged, and setContentJson is the
     * way to reload the data.
     */
    public static StickersAndTemplateDB getInstance() {
        if (instance == null)
            instance = new StickersAndTemplateDB();
        return instance;
    }


    // Recursively looks for the object stored under the key and records its path in "path".
    private JsonObject getJsonObject(ContentKey key, JsonElement element) {
        // Arrays and primitives end the search on this branch.
        if (element != null && element != tempJsonObject && element.isJsonObject()) {
            JsonElement o = element.getAsJsonObject().get(key.key);
            // A direct child match wins before any deeper search, so a shallower key shadows
            // deeper ones with the same name.
            if (o != null) {
                path = key.key + "/";
                return element.getAsJsonObject().get(key.key).getAsJsonObject();
            }
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                if (entry.getKey().equals(key.key)) {
                    path = (entry.getKey() + "/");
                    return entry.getValue().getAsJsonObject();
                } else {
                    // For {"root":{"k":{...}}} and key k, the inner call sets path to "k/" and
                    // this level prefixes its own key, giving "root/k/".
                    JsonObject result = getJsonObject(key, entry.getValue());
                    if (result != null && result != tempJsonObject) {
                        path = entry.getKey() + "/" + path;
                        return result;
                    }

                }

            }

        }
        // Nothing found on this branch, so the caller goes on to its remaining entries.
        return tempJsonObject;
    }

    /**
     * Each entry becomes one S3DataModel keyed by its name; a parsing error leaves the response as
     * freshly constructed, without models set.
     */
    private synchronized S3ParentDataObject getNewDataSet(JsonObject jsonObject) {

        S3ParentDataObject response = new S3ParentDataObject();
        if (jsonObject != null) {

            try {
                HashMap<String, S3DataModel> content = new HashMap<>();

                Gson gson = new Gson();

                Type type;
                // The anonymous subclass captures S3DataModel as a runtime generic type for Gson.
                type = new AppBaseHolder<S3DataModel>() {}.type;

                for (Map.Entry<String, JsonElement> set : jsonObject.entrySet())
                    content.put(set.getKey(), (S3DataModel) gson.fromJson(set.getValue(), type));
                // Uses the path from the last getJsonObject call, so every group under one key
                // gets the same path.
                response.setDataModels(content, path);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return response;

    }


    /**
     * Returns one parent object for each child of the matched key. A missing key yields an empty
     * list, and an error ends the loop but keeps the groups already added.
     */
    public synchronized List<S3ParentDataObject> getNewData(ContentKey key) throws Exception {
        ArrayList<S3ParentDataObject>
                list = new ArrayList<>();

        try {
            JsonElement jsonElement = new Gson().fromJson(contentJson, JsonElement.class);
            JsonObject jsonObject = getJsonObject(key, jsonElement);

            for (Map.Entry<String, JsonElement> value : jsonObject.entrySet()) {
                // Each child must itself be a JSON object; any other value throws here and ends
                // the loop.
                list.add(getNewDataSet((JsonObject) value.getValue()));
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }


        return list;
    }

    /**
     * Rebuilds both lists and then their filename maps. getNewData catches its own errors, so this
     * catch sees failures from the map step.
     */
    public void setData() {
        try {
            stickers = getNewData(ContentKey.STICKERS);
            backgrounds = getNewData(ContentKey.BACKGROUNDS);

            setSingleDataMapForList(stickers, singleStickerMap);
            setSingleDataMapForList(backgrounds, singleBackgroundMap);
        } catch (Exception ex) {
            Log.e("Error in creating Data Sets in Stickers DB as : ", ex.getMessage());
        }
    }


    public Map<String, List<SingleS3DataObject>> getSingleStickerMap() {
        return singleStickerMap;
    }



    public Map<String, List<SingleS3DataObject>> getSingleBackgroundMap() {
        return singleBackgroundMap;
    }

    public void setSingleDataMapForList(List<S3ParentDataObject> dataObjectList, Map<String, List<SingleS3DataObject>> mapToSet) {

        for (S3ParentDataObject parentDataObject : dataObjectList) {
                // All models of one parent share the same list.
                List<SingleS3DataObject> singleDataObjects = new ArrayList<>();

                for (S3DataModel dataModel : parentDataObject.getAllContent()) {

                    // With count 3, path "a/", filename "s" and extension ".png", this gives
                    // "a/s1.png", "a/s2.png" and "a/s3.png"; a count of zero or less adds nothing,
                    // but the key is still mapped.
                    for (int i = 1; i <= 1 * dataModel.getCount(); i++) {
                        singleDataObjects.add(new SingleS3DataObject(dataModel.getPath() + dataModel.getFilename() + i + dataModel.getExt(), dataModel.getType(), dataModel.getFilename()));
                    }
                    // The shared list keeps growing, so a filename key also sees entries added
                    // later for sibling models; a filename repeated in another parent is
                    // overwritten by the later one.
                    mapToSet.put(dataModel.getFilename(), singleDataObjects);
            }
        }
    }


    public List<S3ParentDataObject> getBackgrounds() {
        return backgrounds;
    }

    public List<S3ParentDataObject> getStickers() {
        return stickers;
    }


    /**
     * Replaces the metadata in memory only and rebuilds all the collections; the preference itself
     * is not rewritten here.
     */
    public void setContentJson(String json) {
        this.contentJson = json;
        setData();
    }

    public void setBackgroundsList(String templateListModel) {


    }

    public List<ShopBackgroundItemsModel> getBackgroundsList() {

        // The empty anonymous subclass lets AppBaseHolder capture List<ShopBackgroundItemsModel>
        // as the type to read back.
        AppBaseHolder<List<ShopBackgroundItemsModel>> listAppBaseHolder = new AppBaseHolder<>() {};
        // Reads STORED_TEMPLATES rather than the shop list, so the bought flags set below do not
        // reach this list.
        List<ShopBackgroundItemsModel> templateListModel = (List<ShopBackgroundItemsModel>) PreferenceStore.getAppInstance().getObject(STORED_TEMPLATES, listAppBaseHolder.type);

        return templateListModel;
    }

    public List<ShopStickersModel> getStickersList() {
        AppBaseHolder<List<ShopStickersModel>> listAppBaseHolder = new AppBaseHolder<>() {};
        List<ShopStickersModel> stickerList = (List<ShopStickersModel>) PreferenceStore.getAppInstance().getObject(STORED_STICKERS, listAppBaseHolder.type);

        return stickerList;
    }



    /**
     * Marks as used the first shop sticker whose category name plus title matches the given one,
     * then saves the list whether or not a match was found.
     */
    public void isStickerUsed(ShopStickersModel stickersModel) {
        List<StickerCategoryModel> shop_list = getShopList();
        boolean done = false;
        for (StickerCategoryModel catModel : shop_list) {
            if (catModel.getModelArrayList() == null)
                continue;
            for (ShopStickersModel shopStickersModel : catModel.getModelArrayList()) {

                // An item is identified by category name joined with title; the passed model's
                // other fields are ignored.
                if ((shopStickersModel.getCatName() + shopStickersModel.getTitle()).equals(stickersModel.getCatName() + stickersModel.getTitle())) {

                    shopStickersModel.setIsUsed(1);
                    done = true;
                    break;
                }
            }
            // Stops the outer scan once one item has changed, so duplicates in later categories
            // stay untouched.
            if (done)
                break;
        }

        Gson gson = new Gson();
        String json = gson.toJson(shop_list);
        // Rewrites the whole stored list as JSON, which is what later getShopList calls read.
        PreferenceStore.getAppInstance().saveString(STORED_SHOP, json);
    }

    /**
     * Uses the same matching and saving as isStickerUsed but sets the bought flag instead.
     */
    public void addToStickers(ShopStickersModel stickersModel) {
        List<StickerCategoryModel> shop_list = getShopList();
        boolean done = false;
        for (StickerCategoryModel catModel : shop_list) {
            if (catModel.getModelArrayList() == null)
                continue;
            for (ShopStickersModel shopStickersModel : catModel.getModelArrayList()) {

                if ((shopStickersModel.getCatName() + shopStickersModel.getTitle()).equals(stickersModel.getCatName() + stickersModel.getTitle())) {

                    shopStickersModel.setBought(1);
                    done = true;
                    break;
                }
            }
            if (done)
                break;
        }


        Gson gson = new Gson();
        String json = gson.toJson(shop_list);
        PreferenceStore.getAppInstance().saveString(STORED_SHOP, json);

    }


    /**
     * Matches background items by name plus title across the categories, marks the first match as
     * bought, then saves the list.
     */
    public void addToBackgrounds(ShopBackgroundItemsModel backgrounds_List) {
        List<StickerCategoryModel> shop_list = getShopList();
        boolean done = false;
        for (StickerCategoryModel catModel : shop_list) {
            if (catModel.getBackgroundItemsModels() == null)
                continue;
            for (ShopBackgroundItemsModel backgroundItemsModel : catModel.getBackgroundItemsModels()) {

                if ((backgroundItemsModel.getName() + backgroundItemsModel.getTitle()).equals(backgrounds_List.getName() + backgrounds_List.getTitle())) {

                    backgroundItemsModel.setBought(1);
                    done = true;
                    break;
                }
            }
            if (done)
                break;
        }


        Gson gson = new Gson();
        String json = gson.toJson(shop_list);
        PreferenceStore.getAppInstance().saveString(STORED_SHOP, json);


    }

    /**
     * Deserialises the stored category list through the type captured by AppBaseHolder.
     */
    public List<StickerCategoryModel> getShopList() {
        AppBaseHolder<List<StickerCategoryModel>> listAppBaseHolder = new AppBaseHolder<>() {};
        List<StickerCategoryModel> categoryLists = (List<StickerCategoryModel>) PreferenceStore.getAppInstance().getObject(STORED_SHOP, listAppBaseHolder.type);

        return categoryLists;
    }

    /**
     * Flattens the background items of every category into one new list, skipping categories
     * without backgrounds, and returns an empty list when the stored list is null.
     */
    public List<ShopBackgroundItemsModel> getShopBackgrounds() {
        List<StickerCategoryModel> categoryLists = getShopList();
        List<ShopBackgroundItemsModel> background_list = new ArrayList<>();
        if (categoryLists != null) {
            for (StickerCategoryModel catModel : categoryLists) {
                if (catModel.getBackgroundItemsModels() == null)
                    continue;
                background_list.addAll(catModel.getBackgroundItemsModels());
            }
        }
        return background_list;
    }

    /**
     * Flattens the stickers in the same way.
     */
    public List<ShopStickersModel> getShopStickers() {
        List<StickerCategoryModel> categoryLists = getShopList();
        List<ShopStickersModel> stickerList = new ArrayList<>();
        if (categoryLists != null) {
            for (StickerCategoryModel catModel : categoryLists) {
                if (catModel.getModelArrayList() == null)
                    continue;
                stickerList.addAll(catModel.getModelArrayList());
            }
        }
        return stickerList;
    }


}
