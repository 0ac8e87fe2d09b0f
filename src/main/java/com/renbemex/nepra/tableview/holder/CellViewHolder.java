/*
 * Holds one table cell's views and writes a Cell's data into its text view. It shows "N/A" when
 * the data prints as "0.0" and lets the container width wrap the text.
 */
package com.renbemex.nepra.tableview.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renbemex.nepra.R;
import com.renbemex.nepra.adapter.recyclerview.holder.AbstractViewHolder;
import com.renbemex.nepra.tableview.model.Cell;

public class CellViewHolder extends AbstractViewHolder {
    private final TextView cell_textview;
    private final LinearLayout cell_container;
    /**
     * Public so other code can reach the checkbox; setCell never touches it.
     */
    public final CheckBox chkBox;

    public CellViewHolder(View p_jItemView) {
        super(p_jItemView);

        cell_textview = p_jItemView.findViewById(R.id.cellData);
        chkBox = p_jItemView.findViewById(R.id.chkBox);
        cell_container = p_jItemView.findViewById(R.id.cell_container);
    }

    public void setCell(Cell p_jCell) {


        // A Float 0 prints as "0.0" and becomes N/A, while -0.0 prints "-0.0" and stays shown.
        if (String.valueOf(p_jCell.getData()).equals("0.0")) {
            cell_textview.setText("N/A");
        } else {
            cell_textview.setText(String.valueOf(p_jCell.getData()));
        }
        cell_container.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
        cell_textview.requestLayout();
    }
}
