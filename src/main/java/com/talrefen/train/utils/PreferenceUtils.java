/*
 * Static accessors over one private SharedPreferences file, reached through the application
 * context so callers need no Context. Each getter and setter pair shares one key constant and goes
 * through the private string or boolean helpers, which look up the file on every call. Writes use
 * apply, so they reach disk asynchronously but are visible at once to reads in the same process.
 * Login state is not stored by itself; it is derived from the token.
 */
package com.talrefen.train.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.talrefen.train.app.TrainApplication;

/**
 * The logged-in user's data and the search histories, kept in the app's SharedPreferences.
 * String getters return "" when nothing is stored, never null.
 */
public class PreferenceUtils {

    /**
     * Changing this name points every accessor at a different file, so values saved under the old
     * name are no longer read.
     */
    private static final String PREFERENCE_NAME = "train_preference";

    /**
     * These strings are the keys on disk; renaming one leaves values saved under the old key
     * unread.
     */
    private static final String USER_TOKEN = "user_token";
    private static final String USER_ACCOUNT = "user_account";
    private static final String USER_PWD = "user_pwd";
    private static final String USER_ID = "user_id";
    private static final String USER_NAME = "user_name";
    private static final String USER_IMG = "user_img";
    private static final String USER_CER_IMG = "user_cer_img";
    private static final String USER_ID_NUMBER = "user_id_number";
    private static final String USER_IDENTIFY = "user_identify";
    private static final String USER_VIP = "user_vip";
    private static final String USER_VIP_EXPIRETIME = "user_vip_expiretime";
    private static final String USER_STATE = "user_state";
    private static final String USER_COMPANY = "user_company";
    private static final String COURSE_HISTORY = "course_history";
    private static final String TEACHER_HISTORY = "teacher_history";

    private static SharedPreferences getPreferences() {
        return TrainApplication.getContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Missing keys read as "", and the null check means callers never receive null.
     */
    private static String getString(String key) {
        String value = getPreferences().getString(key, "");
        return value == null ? "" : value;
    }

    private static void putString(String key, String value) {
        // null is written as "", so a cleared value reads back the same as a missing one.
        getPreferences().edit().putString(key, value == null ? "" : value).apply();
    }

    /**
     * Missing booleans read as false, so identify and VIP default to off.
     */
    private static boolean getBoolean(String key) {
        return getPreferences().getBoolean(key, false);
    }

    private static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static boolean isLogin() {
        // Logged in means a non-empty token; setting the token to "" or null makes this return
        // false.
        return !getUserToken().isEmpty();
    }

    public static String getUserToken() {
        return getString(USER_TOKEN);
    }

    public static void setUserToken(String token) {
        putString(USER_TOKEN, token);
    }

    public static String getUserAccount() {
        return getString(USER_ACCOUNT);
    }

    public static void setUserAccount(String account) {
        putString(USER_ACCOUNT, account);
    }

    public static String getUserPwd() {
        return getString(USER_PWD);
    }

    public static void setUserPwd(String pwd) {
        putString(USER_PWD, pwd);
    }

    public static void setUserId(String userId) {
        putString(USER_ID, userId);
    }

    public static String getUserName() {
        return getString(USER_NAME);
    }

    public static void setUserName(String name) {
        putString(USER_NAME, name);
    }

    public static String getUserImg() {
        return getString(USER_IMG);
    }

    public static void setUserImg(String img) {
        putString(USER_IMG, img);
    }

    public static String getUserCerImg() {
        return getString(USER_CER_IMG);
    }

    public static void setUserCerImg(String img) {
        putString(USER_CER_IMG, img);
    }

    public static String getUserIdNumber() {
        return getString(USER_ID_NUMBER);
    }

    public static void setUserIdNumber(String idNumber) {
        putString(USER_ID_NUMBER, idNumber);
    }

    /**
     * Whether the user has passed real-name authentication.
     */
    public static boolean getIdentify() {
        return getBoolean(USER_IDENTIFY);
    }

    public static void setIdentify(boolean identify) {
        putBoolean(USER_IDENTIFY, identify);
    }

    /**
     * Returns only the stored flag; the expiry time is not checked here.
     */
    public static boolean isVip() {
        return getBoolean(USER_VIP);
    }

    public static void setUserVip(boolean vip) {
        putBoolean(USER_VIP, vip);
    }

    /**
     * Stored and returned as text; it is not parsed here.
     */
    public static String getUserVipExpiretime() {
        return getString(USER_VIP_EXPIRETIME);
    }

    public static void setUserVipExpiretime(String expireTime) {
        putString(USER_VIP_EXPIRETIME, expireTime);
    }

    public static String getUserState() {
        return getString(USER_STATE);
    }

    public static void setUserState(String state) {
        putString(USER_STATE, state);
    }

    public static void setUserCompany(String company) {
        putString(USER_COMPANY, company);
    }

    /**
     * Each search history is a single string; how entries are joined is left to the caller.
     */
    public static String getCourseHistory() {
        return getString(COURSE_HISTORY);
    }

    public static void setCourseHistory(String history) {
        putString(COURSE_HISTORY, history);
    }

    public static String getTeacherHistory() {
        return getString(TEACHER_HISTORY);
    }

    public static void setTeacherHistory(String history) {
        putString(TEACHER_HISTORY, history);
    }
}
