/*
 * Turns a Bitmap into PNG bytes for WeChat sharing, and can recycle the bitmap afterwards.
 */
package cn.zalnovan.information.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享用的工具
 */
public class Util {

    /**
     * Bitmap 转 PNG 字节数组
     *
     * @param needRecycle 转换后是否回收 bmp
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling happens only after compress has written all bytes to output, and bmp can no
        // longer be drawn after that.
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
