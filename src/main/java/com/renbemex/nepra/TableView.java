package com.renbemex.nepra;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.renbemex.nepra.listener.ITableViewListener;
import com.renbemex.nepra.tableview.TableViewAdapter;

/**
 * A grid of a corner, a row of column headers, and one row per item made of its row header and
 * its cells, as the adapter builds them. Columns line up across rows, and the whole grid scrolls
 * both ways; the grey behind the cells shows as the grid lines.
 */
public class TableView extends FrameLayout {

    private final TableLayout mTableLayout;
    @Nullable
    private TableViewAdapter mAdapter;
    @Nullable
    private ITableViewListener mTableViewListener;

    public TableView(@NonNull Context context) {
        this(context, null);
    }

    public TableView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mTableLayout = new TableLayout(context);
        mTableLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.GrayDark));
        HorizontalScrollView horizontalScrollView = new HorizontalScrollView(context);
        horizontalScrollView.addView(mTableLayout);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(horizontalScrollView);
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The rows the adapter builds go here; it rebuilds them whenever its items are set.
     */
    @NonNull
    public TableLayout getTableLayout() {
        return mTableLayout;
    }

    @Nullable
    public TableViewAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(@Nullable TableViewAdapter adapter) {
        mAdapter = adapter;
        mTableLayout.removeAllViews();
        if (adapter != null) {
            adapter.setTableView(this);
        }
    }

    @Nullable
    public ITableViewListener getTableViewListener() {
        return mTableViewListener;
    }

    public void setTableViewListener(@Nullable ITableViewListener tableViewListener) {
        mTableViewListener = tableViewListener;
    }
}
