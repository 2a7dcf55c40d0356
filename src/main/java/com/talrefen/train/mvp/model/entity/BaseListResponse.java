package com.talrefen.train.mvp.model.entity;

import java.util.List;

/**
 * The same envelope as BaseResponse, with an array as data.
 */
public class BaseListResponse<T> extends BaseResponse<List<T>> {
}
