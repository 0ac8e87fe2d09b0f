/*
 * Sort direction: ascending, descending, or unsorted, meaning no imposed order.
 */
package com.renbemex.nepra.sort;

public enum SortState {

    ASCENDING,

    DESCENDING,

    UNSORTED,
}
