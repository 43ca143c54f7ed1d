/*
 * Gson target for a response envelope: a success flag, a message and a data list of
 * CombinationItem.
 */
package com.raltabex.imageeditor.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TempBackImageDataCombination {

    @SerializedName("success")
    public boolean success;
    @SerializedName("message")
    public String message;
    /**
     * Stays null when the JSON has no data key, and getData returns it as is.
     */
    @SerializedName("data")
    public List<CombinationItem> data = null;

    public List<CombinationItem> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
