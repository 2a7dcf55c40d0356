/*
 * Holds a login response as public Strings: user id, token and an expiry value.
 */
package com.talrefen.train.mvp.model.entity.mine;

/**
 * @Description : 登录响应
 */
public class LoginBean {
    public String userId;
    public String token;
    public String expire;
}
