/*
 * Builds the table's row headers, column headers and cell grid from the static vendor list in
 * RequisitionListUserTableActivity, and each public call builds new lists. Columns follow vendors
 * and rows follow the first vendor's items, and every other vendor's items are read at the same
 * positions. So the vendor list must be non-empty, and no vendor may have fewer items than the
 * first. A checkbox is shown only where an item's display flag equals 1.
 */
package com.renbemex.nepra.tableview;

import com.renbemex.nepra.Activities.Requisition.RequisitionListUserTableActivity;
import com.renbemex.nepra.tableview.model.Cell;
import com.renbemex.nepra.tableview.model.ColumnHeader;
import com.renbemex.nepra.tableview.model.RowHeader;

import java.util.ArrayList;
import java.util.List;

public class TableViewModel {

    /**
     * Builds one header per item of the first vendor; the id is the row index as text, so the
     * third item gets "2".
     */
    private List<RowHeader> getSimpleRowHeaderList() {
        List<RowHeader> p_jRowHeaderList = new ArrayList<>();
        for (int i = 0; i < RequisitionListUserTableActivity.arrVendorDataForTbl.get(0).getItemData().size(); i++) {
            String itemName = RequisitionListUserTableActivity.arrVendorDataForTbl.get(0).getItemData().get(i).getName();

            Boolean displayCheckBox = false;
            // A flag of 1 gives true; 0, 2 or any other value gives false.
            if (RequisitionListUserTableActivity.arrVendorDataForTbl.get(0).getItemData().get(i).getDisplayCheckbox() == 1) {
                displayCheckBox = true;
            } else {
                displayCheckBox = false;
            }
            RowHeader rowHeader = new RowHeader(String.valueOf(i), itemName, displayCheckBox);
            p_jRowHeaderList.add(rowHeader);

        }
        return p_jRowHeaderList;
    }

    /**
     * Builds one header per vendor; its checkbox follows that vendor's first item, so each vendor
     * needs at least one item.
     */
    private List<ColumnHeader> getRandomColumnHeaderList() {
        List<ColumnHeader> p_jColumnHeaderList = new ArrayList<>();
        for (int i = 0; i < RequisitionListUserTableActivity.arrVendorDataForTbl.size(); i++) {
            String vendorName = RequisitionListUserTableActivity.arrVendorDataForTbl.get(i).getVendorName();
            Boolean displayCheckBox = false;

            if (RequisitionListUserTableActivity.arrVendorDataForTbl.get(i).getItemData().get(0).getDisplayCheckbox() == 1) {
                displayCheckBox = true;
            } else {
                displayCheckBox = false;
            }
            ColumnHeader columnHeader = new ColumnHeader(String.valueOf(i), vendorName, displayCheckBox);
            p_jColumnHeaderList.add(columnHeader);
        }
        return p_jColumnHeaderList;
    }


    private List<List<Cell>> getCellListForSortingTest() {

        // one row per item, one column per vendor holding that vendor's quoted rate

        List<List<Cell>> p_jList = new ArrayList<>();
        for (int i = 0; i < RequisitionListUserTableActivity.arrVendorDataForTbl.get(0).getItemData().size(); i++) {

            List<Cell> p_jCellList = new ArrayList<>();
            for (int j = 0; j < RequisitionListUserTableActivity.arrVendorDataForTbl.size(); j++) {
                // Reads vendor j's item i; a vendor with fewer items than the first throws
                // IndexOutOfBoundsException here.
                Float id = RequisitionListUserTableActivity.arrVendorDataForTbl.get(j).getItemData().get(i).getQuotationRate();
                // The id is column then row, so vendor 2, item 5 gives "2-5".
                String idString = j + "-" + i;
                Boolean displayCheckBox = false;
                if (RequisitionListUserTableActivity.arrVendorDataForTbl.get(j).getItemData().get(i).getDisplayCheckbox() == 1) {
                    displayCheckBox = true;
                } else {
                    displayCheckBox = false;
                }

                Cell m = new Cell(idString, id, displayCheckBox);
                p_jCellList.add(m);
            }
            p_jList.add(p_jCellList);
        }
        return p_jList;
    }

    /**
     * Each getter rebuilds from the static list, so if that list changes between calls, the
     * headers and cells can disagree in size.
     */
    public List<List<Cell>> getCellList() {

        return getCellListForSortingTest();
    }

    public List<RowHeader> getRowHeaderList() {

        return getSimpleRowHeaderList();
    }

    public List<ColumnHeader> getColumnHeaderList() {

        return getRandomColumnHeaderList();
    }

}
