/*
 * Mutable holder for a request id, an image id, a time value and two further strings, each field
 * with a getter and setter.
 */
package com.raltabex.imageeditor.model;

public class ModelClass {

    public String request_id;
    /**
     * time_used is the only numeric field and is 0 until set, while the string fields start as
     * null.
     */
    public int time_used;
    public String image_id;
    public String result;
    public String body_image;

    public String getRequest_id() {
        return request_id;
    }

    public int getTime_used() {
        return time_used;
    }

    public String getImage_id() {
        return image_id;
    }

    public String getResult() {
        return result;
    }

    public String getBody_image() {
        return body_image;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public void setTime_used(int time_used) {
        this.time_used = time_used;
    }

    public void setBody_image(String body_image) {
        this.body_image = body_image;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }
}
