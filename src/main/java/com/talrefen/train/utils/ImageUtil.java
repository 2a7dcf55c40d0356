/*
 * Compresses a bitmap to bytes under a size limit in kilobytes, and scales a bitmap to a given
 * width and height with a matrix.
 */
package com.talrefen.train.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;

public class ImageUtil {

    /**
     * 逐步降低 JPEG 质量压缩，直到大小不超过 sizeLimit（KB）或质量降到下限
     */
    public static byte[] bitmap2Bytes(Bitmap bitmap, int sizeLimit) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

        int quality = 100;
        // Starts from a lossless PNG. While the output is over the limit, it re-encodes as JPEG at
        // quality 100, 90 and so on down to 20, then stops and returns whatever size that gives.
        // Sizes count whole kilobytes, so 1535 bytes counts as 1.
        while (baos.toByteArray().length / 1024 > sizeLimit) {
            if (quality != 10) {
                baos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                quality -= 10;
            } else {
                break;
            }
        }
        return baos.toByteArray();
    }

    public static Bitmap createThumbBitmap(Bitmap src, int newWidth, int newHeight) {
        int width = src.getWidth();
        int height = src.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(((float)newWidth)/width , ((float)newHeight)/height );
        return Bitmap.createBitmap(src, 0, 0, width, height, matrix, true);
    }

}
