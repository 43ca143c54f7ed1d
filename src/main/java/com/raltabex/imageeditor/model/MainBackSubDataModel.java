/*
 * Gson target for one background entry. Each @SerializedName maps a snake_case JSON key, such as
 * is_premium, to a camelCase field. With no setters, values arrive only through deserialization or
 * direct field writes; absent keys leave strings null, id 0 and the flags false.
 */
package com.raltabex.imageeditor.model;

import com.google.gson.annotations.SerializedName;

public class MainBackSubDataModel {


    /**
     * id is the only int; position and updated_date stay raw strings and are not parsed here.
     */
    @SerializedName("id")
    public int id;
    @SerializedName("category")
    public String category;
    @SerializedName("thumbnail")
    public String thumbnail;
    @SerializedName("image")
    public String image;
    @SerializedName("updated_date")
    public String updatedDate;
    /**
     * These three JSON keys need true or false values, and their getters add an is prefix to the
     * field name, as in isIsPremium.
     */
    @SerializedName("is_premium")
    public boolean isPremium;
    @SerializedName("position")
    public String position;
    @SerializedName("is_global_feature")
    public boolean isGlobalFeature;
    @SerializedName("name")
    public String name;
    @SerializedName("tag")
    public String tag;
    @SerializedName("is_featured")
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
