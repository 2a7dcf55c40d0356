package com.talrefen.train.mvp.model.entity;

/**
 * Envelope of every server reply: {"code": "...", "msg": "...", "data": ...}. Only the code "200"
 * means success; "401"/"90019" mean the token is invalid and "90011" that a course is off shelf.
 */
public class BaseResponse<T> {
    public String code;
    public String msg;
    public T data;

    public boolean isSuccess() {
        return "200".equals(code);
    }

    public T getData() {
        return data;
    }
}
