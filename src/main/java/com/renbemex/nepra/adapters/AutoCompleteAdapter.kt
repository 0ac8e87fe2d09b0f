package com.renbemex.nepra.adapters

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable

/**
 * Suggestions for an AutoCompleteTextView whose list the server has already matched to the typed
 * text, so the filter passes it through unchanged.
 */
class AutoCompleteAdapter(context: Context, resource: Int) : ArrayAdapter<String>(context, resource), Filterable {

    private var mListData: List<String> = ArrayList()

    /**
     * Replaces the suggestions. The list is kept by reference, so items the caller adds to it later
     * show on the next notifyDataSetChanged or filter pass.
     */
    fun setData(list: List<String>) {
        mListData = list
    }

    override fun getCount(): Int = mListData.size

    override fun getItem(position: Int): String? = mListData[position]

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                filterResults.values = mListData
                filterResults.count = mListData.size
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                if (results != null && results.count > 0) {
                    notifyDataSetChanged()
                } else {
                    notifyDataSetInvalidated()
                }
            }
        }
    }
}
