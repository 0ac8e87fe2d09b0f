package com.renbemex.nepra.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Taps on a TableView. x positions are columns, y positions rows, both counted from the first cell
 * (the corner and the headers are not counted).
 */
public interface ITableViewListener {

    void onCellClicked(@NonNull RecyclerView.ViewHolder cellView, int xPosition, int yPosition);

    void onCellDoubleClicked(@NonNull RecyclerView.ViewHolder cellView, int xPosition, int yPosition);

    void onCellLongPressed(@NonNull RecyclerView.ViewHolder cellView, int xPosition, int yPosition);

    void onColumnHeaderClicked(@NonNull RecyclerView.ViewHolder columnHeaderView, int xPosition);

    void onColumnHeaderDoubleClicked(@NonNull RecyclerView.ViewHolder columnHeaderView, int xPosition);

    void onColumnHeaderLongPressed(@NonNull RecyclerView.ViewHolder columnHeaderView, int xPosition);

    void onRowHeaderClicked(@NonNull RecyclerView.ViewHolder rowHeaderView, int yPosition);

    void onRowHeaderDoubleClicked(@NonNull RecyclerView.ViewHolder rowHeaderView, int yPosition);

    void onRowHeaderLongPressed(@NonNull RecyclerView.ViewHolder rowHeaderView, int yPosition);
}
