package com.raltabex.imageeditor.model;

import i.i.c.b0.b;

import java.util.List;

/**
 * Both lists start null. templateSubCategory holds plain Objects, so any element needs a cast.
 */
public class TempBackDataModel {

    @b("TemplateSubCategory")
    public List<Object> templateSubCategory = null;
    @b("BackgroundSubCategory")
    public List<MainBackSubDataModel> backgroundSubCategory = null;

    public List<MainBackSubDataModel> getBackgroundSubCategory() {
        return backgroundSubCategory;
    }

    public List<Object> getTemplateSubCategory() {
        return templateSubCategory;
    }
}
