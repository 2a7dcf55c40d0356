package com.talrefen.train.mvp.model.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * Tab data with a title only, for text tabs without icons. Both icon ids are 0.
 */
public class TextTabEntity implements CustomTabEntity {
    private String title;

    public TextTabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
