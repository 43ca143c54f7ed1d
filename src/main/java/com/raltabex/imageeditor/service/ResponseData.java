/*
 * A generic wrapper whose one field holds an endpoint's payload, typed by T and read through
 * getData.
 */
package com.raltabex.imageeditor.service;

/**
 * The envelope every list endpoint answers with; the payload is under "data". data stays null
 * when the answer has none.
 */
public class ResponseData<T> {

    public T data;

    public T getData() {
        return data;
    }
}
