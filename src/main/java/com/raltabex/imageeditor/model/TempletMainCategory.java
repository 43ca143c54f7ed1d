/*
 * A plain data holder for one template category: a name, a tag, an image reference and three
 * boolean flags, each kept in a public field with a matching getter and setter. EchoService's
 * getTempMainData returns lists of it, parsed by the Gson converter that every VideoMotionClient
 * factory installs, and Gson's default mapping fills fields by their names.
 */
package com.raltabex.imageeditor.model;

public class TempletMainCategory {

    public String name;
    public String tag;
    public String image;
    /**
     * Renaming any field changes which response key fills it under Gson's default field-name
     * mapping.
     */
    public boolean is_featured;
    public boolean is_global_feature;
    public boolean is_premium;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * The boolean getters prefix the field name with "is", giving names such as isIs_featured; the
     * fields are public, so callers can also read them directly.
     */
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
}
