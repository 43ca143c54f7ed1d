/*
 * Mutable record of a named category with an image string and three flags.
 */
package com.raltabex.imageeditor.model;

public class TemplateCategory {


    public String name;
    public String image;
    /**
     * Unlike the other models, these three flags are Strings, so callers compare text instead of
     * testing a boolean; each one stays null until it is set.
     */
    public String is_global_feature;
    public String is_featured;
    public String is_premium;

    public TemplateCategory() {

    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getIs_global_feature() {
        return is_global_feature;
    }

    public String getIs_featured() {
        return is_featured;
    }

    public String getIs_premium() {
        return is_premium;
    }

    public void setIs_premium(String is_premium) {
        this.is_premium = is_premium;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIs_global_feature(String is_global_feature) {
        this.is_global_feature = is_global_feature;
    }

    public void setIs_featured(String is_featured) {
        this.is_featured = is_featured;
    }
}
