/*
 * Column and row-header sort-change callbacks; both do nothing unless overridden.
 */
package com.renbemex.nepra.sort;

public abstract class ColumnSortStateChangedListener {
    public void onColumnSortStatusChanged(int columnPosition, SortState sortState) {
    }

    public void onRowHeaderSortStatusChanged(SortState sortState) {
    }
}
