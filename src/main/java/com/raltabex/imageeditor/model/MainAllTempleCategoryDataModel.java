/*
 * Groups a list of TemplateSubCategory items under one category string.
 */
package com.raltabex.imageeditor.model;

import java.util.ArrayList;

public class MainAllTempleCategoryDataModel {



    public String category;
    /**
     * The getter and setter pass this same list through, so changes made through either one show
     * up in this model; it is null until set.
     */
    public ArrayList<TemplateSubCategory> template;

    public MainAllTempleCategoryDataModel() {
    }

    public String getCategory() {
        return category;
    }

    public ArrayList<TemplateSubCategory> getTemplate() {
        return template;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setTemplate(ArrayList<TemplateSubCategory> template) {
        this.template = template;
    }
}
