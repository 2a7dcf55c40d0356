/*
 * Tab descriptor for FlycoTabLayout. It holds a title and selected and unselected icon ids set in
 * the constructor, and returns them unchanged through the CustomTabEntity getters.
 */
package com.talrefen.train.mvp.model.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

public class TabEntity implements CustomTabEntity {
    private String title;
    private int selectIconID;
    private int unSelectIconID;

    /**
     * There are no setters, so a tab is changed by building a new TabEntity.
     */
    public TabEntity(String title, int selectIconID, int unSelectIconID) {
        this.title = title;
        this.selectIconID = selectIconID;
        this.unSelectIconID = unSelectIconID;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectIconID;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectIconID;
    }
}
