/*
 * Named, titled category holding the ShopBackgroundItemsModel entries listed under it.
 */
package com.example.appboilerplate.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ShopBackgroundCategoryModel {

    String name;
    String title;
    /**
     * Stored by reference from the constructor or setList, so changes made through getList also
     * affect the caller's list.
     */
    List<ShopBackgroundItemsModel> list;

    public ShopBackgroundCategoryModel(String name, String title, List<ShopBackgroundItemsModel> list) {
        this.name = name;
        this.title = title;
        this.list = list;
    }

    public List<ShopBackgroundItemsModel> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public void setList(List<ShopBackgroundItemsModel> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
