/*
 * Mutable record of a named, tagged item with a thumbnail and three flags. Unlike
 * BackSubDataModel, the flags here are boxed Boolean, so each can be null when unset. Unboxing a
 * null one, for example in an if condition, throws NullPointerException.
 */
package com.raltabex.imageeditor.model;

public class FeaturedSubCategory {

    public String name;
    public Boolean is_premium;
    public Boolean is_global_feature;
    public Boolean is_featured;
    public String thumbnail;
    public String tag;

    /**
     * This constructor leaves every field null, including the three flags.
     */
    public FeaturedSubCategory() {
    }

    public String getName() {
        return name;
    }

    public Boolean getIs_featured() {
        return is_featured;
    }

    public String getTag() {
        return tag;
    }

    public void setIs_featured(Boolean is_featured) {
        this.is_featured = is_featured;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }


    public Boolean getIs_global_feature() {
        return is_global_feature;
    }

    public void setIs_global_feature(Boolean is_global_feature) {
        this.is_global_feature = is_global_feature;
    }

    public Boolean getIs_premium() {
        return is_premium;
    }

    public void setIs_premium(Boolean is_premium) {
        this.is_premium = is_premium;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

}
