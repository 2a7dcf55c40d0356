package com.talrefen.train.app;

import android.content.Context;
import android.content.Intent;

import com.talrefen.train.constant.CommonConstants;
import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.ui.activity.mine.LoginActivity;
import com.talrefen.train.utils.PreferenceUtils;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.utils.ArmsUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class GlobalHttpHandlerImpl implements GlobalHttpHandler {
    private Context context;

    public GlobalHttpHandlerImpl(Context context) {
        this.context = context;
    }

    /**
     * Runs after every response. The original response is always returned, even when the body
     * cannot be parsed.
     */
    @Override
    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {
        try {

            BaseResponse baseResponse;
            // Every body is parsed as BaseResponse. A non-JSON body throws, gets printed, and is
            // otherwise ignored.
            baseResponse = ArmsUtils.obtainAppComponentFromContext(TrainApplication.getContext()).gson().fromJson(httpResult, BaseResponse.class);
            // Token invalid or expired: clear it and return to the login screen
            if (baseResponse != null && ("401".equals(baseResponse.code)|| "90019".equals(baseResponse.code))) {
                // Cleared before opening login, so later requests send an empty token header.
                PreferenceUtils.setUserToken("");
                Intent intent = new Intent(TrainApplication.getContext(), LoginActivity.class);
                // NEW_TASK is required because the activity is started from the application
                // context, not from an Activity. SINGLE_TOP keeps a login screen already on top
                // when several responses come back invalid.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra(CommonConstants.INTENT_LOGIN, 1);
                TrainApplication.getContext().startActivity(intent);
            }
        }catch (Exception e){
            System.out.println("GlobalHttpHandlerImpl===>" + e.toString());
        }
        return response;
    }

    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        String userToken = PreferenceUtils.getUserToken();
        // Builds from chain.request() rather than the passed request. header() replaces any
        // existing token header.
        return chain.request().newBuilder() .header("token",userToken) .build();
    }
}
