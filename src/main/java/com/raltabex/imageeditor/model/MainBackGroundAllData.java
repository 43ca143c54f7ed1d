/*
 * Groups a list of MainCategory entries under one category string, with plain getters and setters.
 */
package com.raltabex.imageeditor.model;

import java.util.ArrayList;

public class MainBackGroundAllData {



    /**
     * Null until set; getBackground returns the stored list itself, so changes to it affect this
     * model.
     */
    public ArrayList<MainCategory> background;
    public String category;

    public MainBackGroundAllData() {
    }


    public ArrayList<MainCategory> getBackground() {
        return background;
    }

    public void setBackground(ArrayList<MainCategory> background) {
        this.background = background;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
