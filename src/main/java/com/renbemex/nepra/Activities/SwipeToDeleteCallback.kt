package com.renbemex.nepra.Activities

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.renbemex.nepra.R

/**
 * Swipe-left-to-delete for a RecyclerView: the row slides over a red background with a delete
 * icon, and subclasses decide in onSwiped what deleting means. Rows cannot be dragged.
 */
abstract class SwipeToDeleteCallback(context: Context) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    private val background = ColorDrawable(ContextCompat.getColor(context, R.color.colorRed))
    private val deleteIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_delete)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        val itemView = viewHolder.itemView
        if (dX < 0) {
            // Only the strip the row has uncovered on its right is painted.
            background.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
            background.draw(c)
            deleteIcon?.let { icon ->
                val margin = (itemView.height - icon.intrinsicHeight) / 2
                val top = itemView.top + margin
                icon.setBounds(
                    itemView.right - margin - icon.intrinsicWidth, top,
                    itemView.right - margin, top + icon.intrinsicHeight
                )
                icon.draw(c)
            }
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
