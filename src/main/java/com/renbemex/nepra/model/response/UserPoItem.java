/*
 * Carries one PO line from the server response to the invoicing screens. Gson fills the private
 * fields by their serialized names, and callers read them through getters. Only description,
 * quantity and selection can change afterwards. Strings start as "" and numbers as zero, so keys
 * missing from the JSON leave those values.
 */
package com.renbemex.nepra.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * An item line of a PO. qty is the quantity still open for invoicing (poQty the ordered one), and
 * the amounts and tax rates are those of the PO; sameStateFlag 1 means CGST+SGST apply, otherwise
 * IGST. isApprove: 0 pending, 1 approved, 2 rejected. description, qty and isSelected are edited
 * on screen. Written as a bean because callers use both getter calls and properties.
 */
public class UserPoItem {

    /**
     * 0 when the key is absent from the JSON.
     */
    @SerializedName("item_id")
    private int itemId;
    @SerializedName("title")
    private String title = "";
    @SerializedName("hsn_code")
    private String hsnCode = "";
    @SerializedName("hsn_code_id")
    private int hsnCodeId;
    @SerializedName("description")
    private String description = "";
    @SerializedName("qty")
    private double qty;
    @SerializedName("po_qty")
    private double poQty;
    @SerializedName("rate")
    private double rate;
    @SerializedName("igst")
    private double igst;
    @SerializedName("cgst")
    private double cgst;
    @SerializedName("sgst")
    private double sgst;
    @SerializedName("igst_title")
    private String igstTitle = "";
    @SerializedName("cgst_title")
    private String cgstTitle = "";
    @SerializedName("sgst_title")
    private String sgstTitle = "";
    /**
     * Taken as sent by the server; nothing here derives gstAmount, grossAmount or netAmount from
     * rate and qty, so setQty leaves all three unchanged.
     */
    @SerializedName("gst_amount")
    private double gstAmount;
    @SerializedName("gross_amount")
    private double grossAmount;
    @SerializedName("net_amount")
    private double netAmount;
    @SerializedName("same_state_flag")
    private int sameStateFlag;
    @SerializedName("uom_name")
    private String uomName = "";
    @SerializedName("is_approve")
    private int isApprove;
    @SerializedName("isSelected")
    private boolean isSelected;

    public int getItemId() {
        return itemId;
    }

    public String getTitle() {
        return title;
    }

    public String getHsnCode() {
        return hsnCode;
    }

    public int getHsnCodeId() {
        return hsnCodeId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getQty() {
        return qty;
    }

    /**
     * Overwrites the open quantity with the edited value, which getQty then returns.
     */
    public void setQty(double qty) {
        this.qty = qty;
    }

    public double getPoQty() {
        return poQty;
    }

    public double getRate() {
        return rate;
    }

    public double getIgst() {
        return igst;
    }

    public double getCgst() {
        return cgst;
    }

    public double getSgst() {
        return sgst;
    }

    public String getIgstTitle() {
        return igstTitle;
    }

    public String getCgstTitle() {
        return cgstTitle;
    }

    public String getSgstTitle() {
        return sgstTitle;
    }

    public double getGstAmount() {
        return gstAmount;
    }

    public double getGrossAmount() {
        return grossAmount;
    }

    public double getNetAmount() {
        return netAmount;
    }

    public int getSameStateFlag() {
        return sameStateFlag;
    }

    public String getUomName() {
        return uomName;
    }

    /**
     * Returns the int state (0, 1 or 2), not a boolean, despite the getter's form; callers must
     * compare it against those values.
     */
    public int isApprove() {
        return isApprove;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Sets the on-screen selection flag, which is also the value Gson reads from the isSelected
     * key.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
