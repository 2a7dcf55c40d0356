/*
 * Tag data in which code and desc come from the server, while select holds client-side selection
 * state that starts as false.
 */
package com.talrefen.train.mvp.model.entity.home;

/**
 * @Description : 工种分类，也用作搜索页关键词、历史的标签
 */
public class WorkTypeBean {

    private String code;
    private String desc;
    // 是否选中，只在客户端使用
    private boolean select;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Sets only this object's flag; keeping other tags unselected and redrawing the list are left
     * to callers.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
