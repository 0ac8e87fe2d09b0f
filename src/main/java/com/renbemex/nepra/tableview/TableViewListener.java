/*
 * Handles TableView touch events on cells, column headers and row headers, taking its Context from
 * the table view it is built with. Every click, double-click and long-press handler has an empty
 * body, so these events cause no action here; showToast is the only helper, and it needs that
 * stored Context.
 */
package com.renbemex.nepra.tableview;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renbemex.nepra.TableView;
import com.renbemex.nepra.listener.ITableViewListener;

public class TableViewListener implements ITableViewListener {

    private final Context mContext;
    private final TableView mTableView;

    public TableViewListener(TableView tableView) {

        mContext = tableView.getContext();
        mTableView = tableView;
    }

    /**
     * Shows a short-duration toast, using the Context captured from the table view in the
     * constructor.
     */
    private void showToast(String p_strMessage) {

        Toast.makeText(mContext, p_strMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * X is the column and Y the row, matching TableViewModel's grid of one column per vendor and
     * one row per item.
     */
    @Override
    public void onCellClicked(@NonNull RecyclerView.ViewHolder p_jCellView, int p_nXPosition, int p_nYPosition) {

    }

    @Override
    public void onCellDoubleClicked(@NonNull RecyclerView.ViewHolder p_jCellView, int xPosition, int yPosition) {

    }

    @Override
    public void onCellLongPressed(@NonNull RecyclerView.ViewHolder jCellView, final int xPosition, final int yPosition) {

    }

    @Override
    public void onColumnHeaderClicked(@NonNull RecyclerView.ViewHolder columnHeaderView,
                                      int xPosition) {

    }

    @Override
    public void onColumnHeaderDoubleClicked(@NonNull RecyclerView.ViewHolder columnHeaderView,
                                            int xPosition) {

    }

    @Override
    public void onColumnHeaderLongPressed(@NonNull RecyclerView.ViewHolder columnHeaderView,
                                          int xPosition) {


    }

    /**
     * The position is the row index, which TableViewModel also uses as the row header's id.
     */
    @Override
    public void onRowHeaderClicked(@NonNull RecyclerView.ViewHolder jRowHeaderView, int p_nYPosition) {

    }

    @Override
    public void onRowHeaderDoubleClicked(@NonNull RecyclerView.ViewHolder rowHeaderView, int rowPosition) {

    }

    @Override
    public void onRowHeaderLongPressed(@NonNull RecyclerView.ViewHolder rowHeaderView, int rowPosition) {


    }
}
