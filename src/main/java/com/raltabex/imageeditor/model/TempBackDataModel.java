/*
 * Gson target holding two lists under the JSON keys "TemplateSubCategory" and
 * "BackgroundSubCategory".
 */
package com.raltabex.imageeditor.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TempBackDataModel {

    /**
     * Elements are typed as Object, so Gson fills them with its own generic maps and lists, not
     * with model classes.
     */
    @SerializedName("TemplateSubCategory")
    public List<Object> templateSubCategory = null;
    @SerializedName("BackgroundSubCategory")
    public List<MainBackSubDataModel> backgroundSubCategory = null;

    public List<MainBackSubDataModel> getBackgroundSubCategory() {
        return backgroundSubCategory;
    }

    public List<Object> getTemplateSubCategory() {
        return templateSubCategory;
    }
}
