package com.renbemex.nepra.tableview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renbemex.nepra.R;
import com.renbemex.nepra.TableView;
import com.renbemex.nepra.adapter.recyclerview.holder.AbstractViewHolder;
import com.renbemex.nepra.listener.ITableViewListener;
import com.renbemex.nepra.tableview.holder.CellViewHolder;
import com.renbemex.nepra.tableview.model.Cell;
import com.renbemex.nepra.tableview.model.ColumnHeader;
import com.renbemex.nepra.tableview.model.RowHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the quotation comparison table: vendors as columns, items as rows, each cell a vendor's
 * rate for an item. The context must implement SelectTblClick, or the cast in the constructor
 * throws. When editable, pickable cells carry a checkbox and a vendor header's checkbox ticks all
 * of that vendor's pickable cells; otherwise no checkbox is shown.
 */
public class TableViewAdapter {

    /**
     * Told about the table's taps by the hosting screen.
     */
    public interface SelectTblClick {
        /**
         * A cell's checkbox changed: colPos is the vendor, rowPos the item. passChk is the checkbox
         * itself, so the screen can untick it again.
         */
        void checkboxClick(Boolean isChecked, int colPos, int rowPos, @Nullable CheckBox passChk);

        /**
         * A vendor's column header was tapped.
         */
        void selectHeader(int colPos);
    }

    private final Context mContext;
    private final boolean mEditable;
    private final SelectTblClick mSelectTblClick;
    @Nullable
    private TableView mTableView;

    private List<ColumnHeader> mColumnHeaderItems = new ArrayList<>();
    private List<RowHeader> mRowHeaderItems = new ArrayList<>();
    private List<List<Cell>> mCellItems = new ArrayList<>();
    /**
     * The cell holders by row and column, so a column header's checkbox can reach its column.
     */
    private final List<List<CellViewHolder>> mCellHolders = new ArrayList<>();

    /**
     * The items themselves come from tableViewModel through setAllItems.
     */
    public TableViewAdapter(Context context, TableViewModel tableViewModel, boolean editable) {
        mContext = context;
        mEditable = editable;
        mSelectTblClick = (SelectTblClick) context;
    }

    public void setTableView(@NonNull TableView tableView) {
        mTableView = tableView;
        buildTable();
    }

    /**
     * cellItems holds one list per row header, each with one cell per column header.
     */
    public void setAllItems(List<ColumnHeader> columnHeaderItems, List<RowHeader> rowHeaderItems,
                            List<List<Cell>> cellItems) {
        mColumnHeaderItems = columnHeaderItems;
        mRowHeaderItems = rowHeaderItems;
        mCellItems = cellItems;
        buildTable();
    }

    private void buildTable() {
        if (mTableView == null) {
            return;
        }
        TableLayout tableLayout = mTableView.getTableLayout();
        tableLayout.removeAllViews();
        mCellHolders.clear();

        TableRow headerRow = new TableRow(mContext);
        HeaderViewHolder corner = new HeaderViewHolder(headerRow);
        corner.headerData.setText("Item");
        headerRow.addView(corner.itemView);
        for (int x = 0; x < mColumnHeaderItems.size(); x++) {
            headerRow.addView(createColumnHeader(headerRow, x).itemView);
        }
        tableLayout.addView(headerRow);

        for (int y = 0; y < mRowHeaderItems.size(); y++) {
            TableRow row = new TableRow(mContext);
            row.addView(createRowHeader(row, y).itemView);
            List<CellViewHolder> holders = new ArrayList<>();
            for (int x = 0; x < mCellItems.get(y).size(); x++) {
                CellViewHolder holder = createCell(row, x, y);
                holders.add(holder);
                row.addView(holder.itemView);
            }
            mCellHolders.add(holders);
            tableLayout.addView(row);
        }
    }

    private HeaderViewHolder createColumnHeader(ViewGroup parent, final int x) {
        final HeaderViewHolder holder = new HeaderViewHolder(parent);
        ColumnHeader columnHeader = mColumnHeaderItems.get(x);
        holder.headerData.setText(columnHeader.getVendorName());
        if (mEditable && Boolean.TRUE.equals(columnHeader.getDisplayCheckBox())) {
            holder.chkBox.setVisibility(View.VISIBLE);
            // Ticking goes through each cell's own checkbox, so the screen hears of every item.
            holder.chkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                for (List<CellViewHolder> rowHolders : mCellHolders) {
                    if (x < rowHolders.size() && rowHolders.get(x).chkBox.getVisibility() == View.VISIBLE) {
                        rowHolders.get(x).chkBox.setChecked(isChecked);
                    }
                }
            });
        }
        holder.itemView.setOnClickListener(v -> {
            mSelectTblClick.selectHeader(x);
            ITableViewListener listener = getTableViewListener();
            if (listener != null) {
                listener.onColumnHeaderClicked(holder, x);
            }
        });
        return holder;
    }

    private HeaderViewHolder createRowHeader(ViewGroup parent, final int y) {
        final HeaderViewHolder holder = new HeaderViewHolder(parent);
        holder.headerData.setText(mRowHeaderItems.get(y).getItemName());
        holder.itemView.setOnClickListener(v -> {
            ITableViewListener listener = getTableViewListener();
            if (listener != null) {
                listener.onRowHeaderClicked(holder, y);
            }
        });
        return holder;
    }

    private CellViewHolder createCell(ViewGroup parent, final int x, final int y) {
        final CellViewHolder holder = new CellViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.table_view_cell_layout, parent, false));
        Cell cell = mCellItems.get(y).get(x);
        holder.setCell(cell);
        if (mEditable && Boolean.TRUE.equals(cell.getDisplayCheckBox())) {
            holder.chkBox.setVisibility(View.VISIBLE);
            holder.chkBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                    mSelectTblClick.checkboxClick(isChecked, x, y, holder.chkBox));
        }
        holder.itemView.setOnClickListener(v -> {
            ITableViewListener listener = getTableViewListener();
            if (listener != null) {
                listener.onCellClicked(holder, x, y);
            }
        });
        return holder;
    }

    @Nullable
    private ITableViewListener getTableViewListener() {
        return mTableView == null ? null : mTableView.getTableViewListener();
    }

    /**
     * The corner and the column and row headers: a text, and a checkbox shown only where a header
     * offers one.
     */
    static class HeaderViewHolder extends AbstractViewHolder {
        final TextView headerData;
        final CheckBox chkBox;

        HeaderViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.table_view_header_layout, parent, false));
            headerData = itemView.findViewById(R.id.headerData);
            chkBox = itemView.findViewById(R.id.chkBox);
        }
    }
}
