/*
 * Holds the user's profile as public fields, including an int authentication flag and a nested
 * MemberShipBean that stays null until assigned.
 */
package com.talrefen.train.mvp.model.entity.mine;

/**
 * @Description : 用户信息
 */
public class UserBean {

    public String username;
    public String mobile;
    public String status;
    public String userId;
    public String imageUrl;

    // 是否已实名认证
    public int hasAuthenticated;

    // 用户头像
    public String headImageUrl;

    // 证书图片地址
    public String certificateImageUrl;

    public String idNumber;
    public String companyName;
    public int canChangeButlerFlag;

    public MemberShipBean memberShipInfo;
}
