package com.raltabex.imageeditor.model;

import i.i.c.b0.b;

import java.util.List;

/**
 * data starts null and success starts false until assigned.
 */
public class TempBackImageDataCombination {

    @b("success")
    public boolean success;
    @b("message")
    public String message;
    @b("data")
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
