/*
 * Mutable record for one template entry. It holds name, category, position, thumbnail and tag
 * strings, top and back image strings, and three boolean flags. Every field is public and has its
 * own getter and setter. Fields keep snake_case names, and the boolean getters add is in front of
 * them, as in isIs_premium.
 */
package com.raltabex.imageeditor.model;

public class TemplatFetcherCategory {

    public String name;
    public String category;
    /**
     * position is stored as a String, not a number, so any numeric use needs parsing by the
     * caller.
     */
    public String position;
    public String thumbnail;
    public String tag;
    public boolean is_global_feature;
    public boolean is_featured;
    public boolean is_premium;
    /**
     * top_image and back_image are two separate image strings, kept apart from thumbnail.
     */
    public String top_image;
    public String back_image;

    /**
     * Leaves the strings null and the flags false until setters or field writes fill them.
     */
    public TemplatFetcherCategory() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isIs_global_feature() {
        return is_global_feature;
    }

    public void setIs_global_feature(boolean is_global_feature) {
        this.is_global_feature = is_global_feature;
    }

    public boolean isIs_featured() {
        return is_featured;
    }

    public void setIs_featured(boolean is_featured) {
        this.is_featured = is_featured;
    }

    public boolean isIs_premium() {
        return is_premium;
    }

    public void setIs_premium(boolean is_premium) {
        this.is_premium = is_premium;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getTop_image() {
        return top_image;
    }

    public void setTop_image(String top_image) {
        this.top_image = top_image;
    }

    public String getBack_image() {
        return back_image;
    }

    public void setBack_image(String back_image) {
        this.back_image = back_image;
    }
}
