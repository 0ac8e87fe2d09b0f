/*
 * Callback for recycler row clicks and requests to load more.
 */
package com.renbemex.nepra.Listners

interface RecyclerRowClick {
    fun rowClick(pos:Int,flag:Int)
    fun loadMore(pos:Int)

}
