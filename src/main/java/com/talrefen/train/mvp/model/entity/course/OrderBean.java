/*
 * Order result that carries only the payment QR code URL.
 */
package com.talrefen.train.mvp.model.entity.course;

public class OrderBean {

    /**
     * orderQrCodeUrl	String	订单支付二维码
     */

    public String orderQrCodeUrl;
}
