package com.talrefen.train.utils;

import java.util.ArrayList;

/**
 * List factory, so callers can pass an empty list of any element type.
 */
public class Lists {

    public static <E> ArrayList<E> newArrayList() {
        return new ArrayList<>();
    }
}
