/*
 * Writes a bitmap as a full-quality JPEG under the external storage camera folder, then broadcasts
 * a media scan so the gallery shows it. saveImageToDCIM relies on getPicPath to create the folder
 * and name the file. It returns the written file, or null when opening or writing the stream
 * throws.
 */
package com.talrefen.train.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtils {

    public static String getPicPath(String fileName) {
        String imageFilePath = Environment.getExternalStorageDirectory() + "/DCIM/Camera";
        File path = new File(imageFilePath);
        if (!path.exists()) {
            path.mkdirs();
        }
        // The stamp has a resolution of one second, so two saves with the same name in the same
        // second get the same path and the later save overwrites the earlier one.
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String filePath = imageFilePath + "/" + fileName + "_" + timeStamp + ".jpg";
        if (!path.exists()) {
            try {
                path.createNewFile();
            } catch (IOException e) {
                LogPrintUtils.i("onInfo: createNewFile e is " + e.toString());
            }
        }
        LogPrintUtils.i("onInfo: getPicPath is " + filePath);
        return filePath;
    }


    /**
     * 截屏保存至相册, 发送广播通知系统刷新相册
     */
    public static File saveImageToDCIM(Context context, String filename, Bitmap bitmap) {
        String filePath = getPicPath(filename);
        LogPrintUtils.i("saveImageToDCIM filePath=" + filePath);
        File file = new File(filePath);
        FileOutputStream fos = null;
        try {
            // Opening the stream creates the file, or truncates it if it already exists.
            fos = new FileOutputStream(file);
            if (null != fos) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                // 最后通知图库更新
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
                ToastUtils.showToast(context, "保存成功");
                return file;

            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The finally block also runs after the return above, so the stream is closed on
            // success and on failure.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }


}
