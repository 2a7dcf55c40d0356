/*
 * Holds a user's real-name authentication data as public fields with no logic. These are the user
 * id, id number, birthday, an int sex code, name, the two image fields positiveImg and
 * oppositeImg, and the address on the identity card.
 */
package com.talrefen.train.mvp.model.entity.mine;

public class AuthInfoBean {
    public String userInfoId;
    public String idNumber;
    public String birthday;
    public int sex;
    public String name;
    public String positiveImg;
    public String oppositeImg;
    public String addressOnIdCard;

    /**
     * Prints userInfoId without quotes and the other String fields in quotes.
     */
    @Override
    public String toString() {
        return "AuthInfoBean{" +
                "userInfoId=" + userInfoId +
                ", idNumber='" + idNumber + '\'' +
                ", birthday='" + birthday + '\'' +
                ", sex=" + sex +
                ", name='" + name + '\'' +
                ", positiveImg='" + positiveImg + '\'' +
                ", oppositeImg='" + oppositeImg + '\'' +
                ", addressOnIdCard='" + addressOnIdCard + '\'' +
                '}';
    }
}
