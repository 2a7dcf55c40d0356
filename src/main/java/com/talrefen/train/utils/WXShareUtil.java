package com.talrefen.train.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.talrefen.train.BuildConfig;
import com.talrefen.train.R;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Sharing to WeChat and opening the app's WeChat mini program through the WeChat OpenSDK.
 */
public class WXShareUtil {

    /**
     * The WeChat open-platform app id and the mini program's original id. Neither is known to the
     * app yet; with empty ids WeChat refuses the requests.
     */
    public static final String WX_APP_ID = "";
    public static final String MINI_PROGRAM_ID = "";

    /**
     * WeChat limits the thumbnail of a message to 32 KB and that of a mini-program card to 128 KB.
     */
    private static final int THUMB_SIZE = 150;
    private static final int THUMB_LIMIT_KB = 32;
    private static final int MINI_THUMB_LIMIT_KB = 128;

    private Context context;
    private IWXAPI api;

    public WXShareUtil(Context context) {
        this.context = context;
        api = WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
    }

    /**
     * Shares the image file; share2Where is the WeChat scene (0 chat, 1 moments).
     */
    public void share2WX(int share2Where, String imagePath) {
        WXImageObject imageObject = new WXImageObject();
        imageObject.setImagePath(imagePath);
        WXMediaMessage message = new WXMediaMessage(imageObject);
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        if (bitmap != null) {
            Bitmap thumb = ImageUtil.createThumbBitmap(bitmap, THUMB_SIZE, THUMB_SIZE * bitmap.getHeight() / bitmap.getWidth());
            message.thumbData = ImageUtil.bitmap2Bytes(thumb, THUMB_LIMIT_KB);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = message;
        req.scene = share2Where;
        api.sendReq(req);
    }

    /**
     * Opens the mini program at the given page path ("" for its home page). Its caller makes no
     * WeChat check of its own, so a missing WeChat is told to the user here.
     */
    public void miniProgressOpen(String path) {
        if (!QRCodeUtil.isWXinInstalled()) {
            ToastUtils.showToast(context, "请先安装微信");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = MINI_PROGRAM_ID;
        req.path = path;
        req.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    /**
     * Shares a mini-program card that opens the given page path, to a WeChat chat.
     */
    public void miniProgressShare(String path) {
        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        // Shown by WeChat versions too old for mini programs.
        miniProgramObject.webpageUrl = BuildConfig.URL;
        miniProgramObject.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        miniProgramObject.userName = MINI_PROGRAM_ID;
        miniProgramObject.path = path;
        WXMediaMessage message = new WXMediaMessage(miniProgramObject);
        message.title = context.getString(R.string.app_name);
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_course_default);
        if (bitmap != null) {
            Bitmap thumb = ImageUtil.createThumbBitmap(bitmap, THUMB_SIZE * 5 / 4, THUMB_SIZE);
            message.thumbData = ImageUtil.bitmap2Bytes(thumb, MINI_THUMB_LIMIT_KB);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "miniProgram" + System.currentTimeMillis();
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
