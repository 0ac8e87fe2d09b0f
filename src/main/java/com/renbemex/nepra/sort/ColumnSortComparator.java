package com.renbemex.nepra.sort;

import java.util.Comparator;
import java.util.List;

/**
 * You can create yourself Comparator and sort your column. In this way, you can implement your
 * own sorting algorithm.
 */
@SuppressWarnings("unchecked")
public class ColumnSortComparator extends AbstractSortComparator
        implements Comparator<List<ISortableModel>> {

    /**
     * Column index read from every row. It must be below each row's size, or get throws
     * IndexOutOfBoundsException.
     */
    private final int mXPosition;

    /**
     * Creates a new comparator that sorts after a column and a SortState.
     *
     * @param xPosition The index of the column that should be sorted.
     * @param sortState The initial state of sorting. Can be ASCENDING or DESCENDING.
     */
    public ColumnSortComparator(int xPosition, SortState sortState) {

        mXPosition = xPosition;

        mSortState = sortState;

    }

    @Override

    public int compare(List<ISortableModel> t1, List<ISortableModel> t2) {

        Object o1Content = t1.get(mXPosition).getContent();

        Object o2Content = t2.get(mXPosition).getContent();

        // DESCENDING swaps the arguments, so nulls move to the end. UNSORTED and a null state both
        // sort ascending.
        return mSortState == SortState.DESCENDING ? compareContent(o2Content,
                o1Content) : compareContent(o1Content, o2Content);

    }

}
