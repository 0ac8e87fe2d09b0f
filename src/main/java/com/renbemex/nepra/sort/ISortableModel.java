/*
 * Supplies the content a sort compares, plus an identifier string.
 */
package com.renbemex.nepra.sort;

public interface ISortableModel {

    Object getContent();

    String getId();
}
