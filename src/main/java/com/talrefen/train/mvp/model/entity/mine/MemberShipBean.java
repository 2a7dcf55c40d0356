/*
 * Holds membership data: an int opened flag, two int prices, and String expiry and pay-page
 * values.
 */
package com.talrefen.train.mvp.model.entity.mine;

/**
 * @Description : 会员信息
 */
public class MemberShipBean {
    public int hasOpeningMemberShip;
    public int price;
    public int originPrice;
    public String expireTime;
    public String payPage;
}
