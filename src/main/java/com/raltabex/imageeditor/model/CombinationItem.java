/*
 * Gson fills this read-only record from one JSON object, and each @SerializedName gives the JSON
 * key for the field below it. There are no setters, so values come from deserialization or direct
 * field writes; keys missing from the JSON leave strings null and ints 0.
 */
package com.raltabex.imageeditor.model;

import com.google.gson.annotations.SerializedName;

public class CombinationItem {

    @SerializedName("name")
    public String name;
    @SerializedName("type")
    public String type;
    @SerializedName("width")
    public int width;
    @SerializedName("top_image")
    public String topImage;
    @SerializedName("back_image")
    public String backImage;
    @SerializedName("image")
    public String image;
    @SerializedName("thumbnail")
    public String thumbnail;
    @SerializedName("size")
    public String size;
    @SerializedName("updated_at")
    public String updatedAt;
    @SerializedName("height")
    public int height;
    /**
     * The JSON key contains a space and must match the response exactly; the value is read as an
     * int, not a boolean.
     */
    @SerializedName("with Login")
    public int login;
    @SerializedName("position")
    public String position;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    public String getTopImage() {
        return topImage;
    }

    public String getBackImage() {
        return backImage;
    }

    public String getImage() {
        return image;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getSize() {
        return size;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Returns the raw number read from the "with Login" key; this class gives no meaning to its
     * values.
     */
    public int getLogin() {
        return login;
    }

    public String getPosition() {
        return position;
    }
}
