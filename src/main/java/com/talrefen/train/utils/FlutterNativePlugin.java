/*
 * Connects a Flutter method channel to native sharing. registerWith binds a handler to the
 * engine's messenger, and each share call passes its argument text to WXShareUtil as the path,
 * unless the QRCodeUtil install check fails.
 */
package com.talrefen.train.utils;

import android.content.Context;
import android.text.TextUtils;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class FlutterNativePlugin implements MethodChannel.MethodCallHandler {

    /**
     * 分享小程序代码
     */
    public static String MINI_PROGRAM = "share_mini_program";
    /**
     * flutter 分享通道名称
     */
    public static String SHARE_CHANNEL_NAME = "flutter_share_channel";


    /**
     * Static, so a later registerWith replaces the channel held here.
     */
    static MethodChannel channel;
    private Context context;

    private FlutterNativePlugin(Context context) {
        this.context = context;
    }

    public static void registerWith(FlutterEngine flutterEngine , Context context) {
        channel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(),
                SHARE_CHANNEL_NAME);

        channel.setMethodCallHandler(new FlutterNativePlugin(context));
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (call.method.equals(MINI_PROGRAM)) {
            // The argument is converted with toString, so a null argument throws here.
            String path = call.arguments.toString();
            LogPrintUtils.i("FlutterNativePlugin_" + path);
            if (!TextUtils.isEmpty(path)) {
                if (!QRCodeUtil.isWXinInstalled()) {
                    ToastUtils.showSnackBar(context, "请先安装微信");
                    // Answered as an error, so the Dart caller learns that nothing was shared.
                    result.error("WX_NOT_INSTALLED", "请先安装微信", null);
                    return;
                }
                new WXShareUtil(context).miniProgressShare(path);
            }
            // Also reached for an empty path, so the caller gets success even though nothing was
            // shared.
            result.success("success");
        } else {
            result.notImplemented();
        }
    }


}
