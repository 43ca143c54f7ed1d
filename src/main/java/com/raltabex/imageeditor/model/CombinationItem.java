package com.raltabex.imageeditor.model;

import i.i.c.b0.b;

/**
 * width, height and login are ints and start at 0, never null. size, position and the timestamp
 * stay Strings, so any numeric use needs parsing. The login annotation key contains a space.
 */
public class CombinationItem {

    @b("name")
    public String name;
    @b("type")
    public String type;
    @b("width")
    public int width;
    @b("top_image")
    public String topImage;
    @b("back_image")
    public String backImage;
    @b("image")
    public String image;
    @b("thumbnail")
    public String thumbnail;
    @b("size")
    public String size;
    @b("updated_at")
    public String updatedAt;
    @b("height")
    public int height;
    @b("with Login")
    public int login;
    @b("position")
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

    public int getLogin() {
        return login;
    }

    public String getPosition() {
        return position;
    }
}
