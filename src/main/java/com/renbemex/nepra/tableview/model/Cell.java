package com.renbemex.nepra.tableview.model;

/**
 * One cell of the quotation table: a vendor's quoted rate for an item (0 when not quoted). id is
 * "vendorIndex-itemIndex"; displayCheckBox says whether the item can be picked from this vendor.
 */
public class Cell {

    private final String mId;
    private final Float mData;
    private final Boolean mDisplayCheckBox;

    public Cell(String id, Float data, Boolean displayCheckBox) {
        mId = id;
        mData = data;
        mDisplayCheckBox = displayCheckBox;
    }

    public String getId() {
        return mId;
    }

    public Float getData() {
        return mData;
    }

    public Boolean getDisplayCheckBox() {
        return mDisplayCheckBox;
    }
}
