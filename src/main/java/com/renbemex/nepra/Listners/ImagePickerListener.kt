/*
 * Callback delivering lists of picked image and document strings.
 */
package com.renbemex.nepra.Listners

import java.util.ArrayList

interface ImagePickerListener {
    fun onPickImage(imageList: ArrayList<String>)
    fun onPickDocument(documentList : ArrayList<String>)
}
