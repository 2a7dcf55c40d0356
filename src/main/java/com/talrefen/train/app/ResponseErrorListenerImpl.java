/*
 * Maps a failed request's throwable to a short user message and shows it as a snackbar:
 * handleResponseError logs the error, chooses the text by exception type, and hands HTTP errors to
 * convertStatusCode, which names four status codes and otherwise uses the response's own status
 * message.
 */
package com.talrefen.train.app;

import android.content.Context;
import android.net.ParseException;

import com.talrefen.train.utils.ToastUtils;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.json.JSONException;

import retrofit2.HttpException;

import timber.log.Timber;

/**
 * ================================================
 *  ResponseErrorListenerImpl 實現 {@link ResponseErrorListener}
 *  用來處理 RxErrorHandler 處理過的異常
 * ================================================
 */
public class ResponseErrorListenerImpl implements ResponseErrorListener {

    @Override
    public void handleResponseError(Context context, Throwable t) {
        Timber.tag("Catch-Error").w(t.getMessage());

        String text;
        // Checks use instanceof, so subclasses of each listed exception take the same branch;
        // anything unmatched gets the generic unknown-error text.
        if (t instanceof UnknownHostException) {
            text = "网络不可用";
        } else if (t instanceof SocketTimeoutException) {
            //请求超时
            text = "请求网络超时";
        } else if (t instanceof HttpException) {
            text = convertStatusCode((HttpException) t);
        } else if (t instanceof JsonParseException || t instanceof ParseException || t instanceof JSONException
                || t instanceof JsonIOException) {
            text = "数据解析错误";
        } else {
            text = "未知错误";
        }
        ToastUtils.showSnackBar(context, text);
    }

    /**
     * Example: a 404 gives the not-found text, while a 502 falls through to
     * httpException.message(), the reason phrase of the response.
     */
    private String convertStatusCode(HttpException httpException) {
        String text;
        if (httpException.code() == 500) {
            text = "服务器发生错误";
        } else if (httpException.code() == 404) {
            text = "请求地址不存在";

        } else if (httpException.code() == 403) {
            text = "请求被服务器拒绝";

        } else if (httpException.code() == 307) {
            text = "请求被重定向到其他页面";

        } else {
            text = httpException.message();
        }
        return text;
    }
}
