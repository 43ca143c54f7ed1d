/*
 * Plain mutable record holding a thumbnail, name, tag and three boolean flags, all public and also
 * reached through getters and setters. BackSubDataModel$$Parcelable reads and writes these fields
 * directly, so a new field is not carried through a Parcel unless it is added there, in the same
 * order on both sides.
 */
package com.raltabex.imageeditor.model;

public class BackSubDataModel {

    public String thumbnail;
    public boolean is_premium;
    public boolean is_global_feature;
    public String name;
    public String tag;
    public boolean is_featured;

    /**
     * The Parcelable reader calls this constructor to create an empty instance, then fills each
     * field.
     */
    public BackSubDataModel() {
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isIs_featured() {
        return is_featured;
    }

    public void setIs_featured(boolean is_featured) {
        this.is_featured = is_featured;
    }


    public boolean isIs_global_feature() {
        return is_global_feature;
    }

    public void setIs_global_feature(boolean is_global_feature) {
        this.is_global_feature = is_global_feature;
    }

    public boolean isIs_premium() {
        return is_premium;
    }

    public void setIs_premium(boolean is_premium) {
        this.is_premium = is_premium;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

}
