package com.renbemex.nepra.tableview.model;

/**
 * The header of an item's row. displayCheckBox carries the item's pick flag of the first vendor;
 * items are picked per vendor, in the cells, so the row header shows no checkbox.
 */
public class RowHeader {

    private final String mId;
    private final String mItemName;
    private final Boolean mDisplayCheckBox;

    public RowHeader(String id, String itemName, Boolean displayCheckBox) {
        mId = id;
        mItemName = itemName;
        mDisplayCheckBox = displayCheckBox;
    }

    public String getId() {
        return mId;
    }

    public String getItemName() {
        return mItemName;
    }

    public Boolean getDisplayCheckBox() {
        return mDisplayCheckBox;
    }
}
