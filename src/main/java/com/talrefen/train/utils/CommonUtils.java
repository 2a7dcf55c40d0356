/*
 * Accepts only strings of exactly 11 digits that start with 1; an empty or null input returns
 * false.
 */
package com.talrefen.train.utils;

import android.text.TextUtils;

public class CommonUtils {

    /**
     * 全国手机号码验证规则
     */
    public static boolean isMobileNum(String phone) {
        if (TextUtils.isEmpty(phone))
            return false;
        else
            return phone.matches("^(1)\\d{10}$");
    }
}
