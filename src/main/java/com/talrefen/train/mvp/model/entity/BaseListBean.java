package com.talrefen.train.mvp.model.entity;

import java.util.List;

/**
 * One page of a list: the items of this page and the total count over all pages.
 */
public class BaseListBean<T> {
    public List<T> data;
    public int totalCount;

    public List<T> getData() {
        return data;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
