package com.raltabex.imageeditor.model;

import i.i.c.b0.b;

/**
 * There are no setters, so fields change only through direct assignment. Boolean flags start false
 * and id starts 0. position and updatedDate stay Strings.
 */
public class MainBackSubDataModel {


    @b("id")
    public int id;
    @b("category")
    public String category;
    @b("thumbnail")
    public String thumbnail;
    @b("image")
    public String image;
    @b("updated_date")
    public String updatedDate;
    @b("is_premium")
    public boolean isPremium;
    @b("position")
    public String position;
    @b("is_global_feature")
    public boolean isGlobalFeature;
    @b("name")
    public String name;
    @b("tag")
    public String tag;
    @b("is_featured")
    public boolean isFeatured;

    public String getCategory() {
        return category;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public boolean isIsFeatured() {
        return isFeatured;
    }

    public boolean isIsGlobalFeature() {
        return isGlobalFeature;
    }

    public boolean isIsPremium() {
        return isPremium;
    }

    public String getName() {
        return name;
    }

    public String getPosition() {
        return position;
    }

    public String getTag() {
        return tag;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }
}
