/*
 * Receives method calls sent from Flutter and acts on them natively. The constructor opens the
 * named channel on the given messenger and registers this object as its handler; onMethodCall
 * switches on the method name, and only "token_invaild" has an effect.
 */
package com.talrefen.train.channels;

import android.content.Intent;

import com.talrefen.train.app.TrainApplication;
import com.talrefen.train.constant.CommonConstants;
import com.talrefen.train.mvp.ui.activity.mine.LoginActivity;
import com.talrefen.train.utils.PreferenceUtils;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class CommonNativeChannel implements MethodChannel.MethodCallHandler {


    /**
     * Must equal the channel name the Dart side uses on the same messenger, or its calls never
     * arrive here.
     */
    static final String _channelName = "flutter_native_channel";
    MethodChannel _methodChannel;
    BinaryMessenger _binaryMessenger;

    public CommonNativeChannel(BinaryMessenger messenger){
        _binaryMessenger = messenger;
        _methodChannel = new MethodChannel(messenger, _channelName);
        _methodChannel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {

        switch (call.method) {

            case "token_invaild":

                PreferenceUtils.setUserToken("");
                Intent intent = new Intent(TrainApplication.getContext(), LoginActivity.class);
                // NEW_TASK is required to start an activity from the application context;
                // CLEAR_TOP reuses an existing login screen in the task and finishes the
                // activities above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(CommonConstants.INTENT_LOGIN, 1);
                TrainApplication.getContext().startActivity(intent);
                break;
            default:
                break;
        }

    }
}
