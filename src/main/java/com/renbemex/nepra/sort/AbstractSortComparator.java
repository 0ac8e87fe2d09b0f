package com.renbemex.nepra.sort;

import java.util.Date;

/**
 * Base for cell comparators. Subclasses set mSortState to choose ascending or descending order.
 */
public abstract class AbstractSortComparator {

    protected SortState mSortState;

    /**
     * Compares the contents of two objects, treating null as the smallest value.
     *
     * @param o1 first object to compare
     * @param o2 object to compare first with
     * @return a negative integer, zero, or a positive integer as the first
     * argument is less than, equal to, or greater than the second.
     */
    protected int compareContent(final Object o1, final Object o2) {

        // Two nulls are equal, and a single null sorts before any non-null value, so empty cells
        // come first in ascending order.
        if (o1 == null && o2 == null) {

            return 0;

        }

        if (o1 == null) {

            return -1;

        }

        if (o2 == null) {

            return 1;

        }

        final Class comparableClass = Comparable.class;

        final Class modelClass = o1.getClass();

        // Any Comparable, including String, Date, Boolean and the boxed numbers, takes this
        // branch. o2 must be of a type o1's compareTo accepts, or a ClassCastException is thrown.
        if (comparableClass.isAssignableFrom(modelClass)) {

            return ((Comparable) o1).compareTo(o2);

        } else {

            final Class superClass = modelClass.getSuperclass();

            if (superClass == Number.class) {

                return compare((Number) o1, (Number) o2);

            } else if (modelClass == String.class) {

                return ((String) o1).compareTo((String) o2);

            } else if (modelClass == Date.class) {

                return compare((Date) o1, (Date) o2);

            } else if (modelClass == Boolean.class) {

                return compare((Boolean) o1, (Boolean) o2);

            } else {
                return ((String) o1).compareTo((String) o2);

            }
        }
    }

    /**
     * Calls Double.compare() after conversion of both parameters.
     *
     * @param o1 first object to compare
     * @param o2 object to compare first with
     * @return a negative integer, zero, or a positive integer as the first
     * argument is less than, equal to, or greater than the second.
     */
    public int compare(Number o1, Number o2) {

        // Converting to double lets an Integer and a Float compare by value. Double.compare puts
        // NaN above every other value and -0.0 below 0.0.
        return Double.compare(o1.doubleValue(), o2.doubleValue());

    }

    /**
     * Calls Long.compare() after conversion of both parameters.
     *
     * @param o1 first object to compare
     * @param o2 object to compare first with
     * @return a negative integer, zero, or a positive integer as the first
     * argument is less than, equal to, or greater than the second.
     */
    public int compare(Date o1, Date o2) {

        // Compares by milliseconds since the epoch, so two Dates for the same instant are equal.
        return Long.compare(o1.getTime(), o2.getTime());

    }

    /**
     * Calls Boolean.compare() after conversion of both parameters.
     *
     * @param o1 first object to compare
     * @param o2 object to compare first with
     * @return a negative integer, zero, or a positive integer as the first
     * argument is less than, equal to, or greater than the second.
     */
    public int compare(Boolean o1, Boolean o2) {

        return Boolean.compare(o1, o2);

    }
}
