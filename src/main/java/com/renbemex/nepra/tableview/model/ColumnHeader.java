package com.renbemex.nepra.tableview.model;

/**
 * The header of a vendor's column. displayCheckBox shows a checkbox that ticks every pickable item
 * of the vendor at once.
 */
public class ColumnHeader {

    private final String mId;
    private final String mVendorName;
    private final Boolean mDisplayCheckBox;

    public ColumnHeader(String id, String vendorName, Boolean displayCheckBox) {
        mId = id;
        mVendorName = vendorName;
        mDisplayCheckBox = displayCheckBox;
    }

    public String getId() {
        return mId;
    }

    public String getVendorName() {
        return mVendorName;
    }

    public Boolean getDisplayCheckBox() {
        return mDisplayCheckBox;
    }
}
