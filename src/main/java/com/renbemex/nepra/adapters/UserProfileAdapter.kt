/*
 * Renders ProfileList items with data binding from row_profile and stripes the rows by position.
 * Each bind sets the model on the binding and runs the pending bindings at once, so the row shows
 * its new data before it is drawn instead of on a later frame.
 */
package com.renbemex.nepra.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.renbemex.nepra.R
import com.renbemex.nepra.databinding.RowProfileBinding
import com.renbemex.nepra.model.ProfileList

class UserProfileAdapter(
    private val context: Context,
    private val items: ArrayList<ProfileList>
) : RecyclerView.Adapter<UserProfileAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        DataBindingUtil.inflate<RowProfileBinding>(
            LayoutInflater.from(parent.context),
            R.layout.row_profile,
            parent,
            false
        ).let { ViewHolder(it) }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
        // Even positions get colorLight1 and odd positions get colorLight2; for example, position
        // 0 is light1 and position 3 is light2. The color is set on every bind because a recycled
        // view would otherwise keep the stripe of its previous row.
        if (position % 2 == 0) {
            holder.binding.view1.setBackgroundColor(context.resources.getColor(R.color.colorLight1))
        } else {
            holder.binding.view1.setBackgroundColor(context.resources.getColor(R.color.colorLight2))
        }
    }

    class ViewHolder(val binding: RowProfileBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ProfileList) {
            binding.model = data
            binding.executePendingBindings()
        }
    }
}
