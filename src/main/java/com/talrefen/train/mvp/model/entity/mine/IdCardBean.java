/*
 * Holds two public String file paths, one for each side of an identity card.
 */
package com.talrefen.train.mvp.model.entity.mine;

/**
 * @Description : 身份证正反面文件路径
 */
public class IdCardBean {
    public String masterFilePath;
    public String slaveFilePath;
}
