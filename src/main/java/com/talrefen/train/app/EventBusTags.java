/*
 * Empty interface; it declares no event tags, constants or methods.
 */
package com.talrefen.train.app;

public interface EventBusTags {
}
