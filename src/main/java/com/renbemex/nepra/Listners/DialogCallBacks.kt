/*
 * Contract for reporting dialog item selections and dismissal results.
 */
package com.renbemex.nepra.Listners

import android.os.Bundle

interface DialogCallBacks {

    fun dialogClick(position: Int, id: Int, value: String)
    fun onDismiss(bundle: Bundle)

}
