/*
 * Declares one shared constant holding the app server's domain string.
 */
package com.talrefen.train.mvp.model.api;

public interface Api {
    public static final String APP_DOMAIN = "https://app.example/hms/";
}
