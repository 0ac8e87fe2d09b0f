package com.app.cfm.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renbemex.nepra.Listners.DialogCallBacks
import com.renbemex.nepra.databinding.BottomsheetImagePickerBinding

/**
 * Bottom sheet asking where a picture or document comes from. A choice dismisses the sheet and
 * reaches the callback as dialogClick(position, id, name), id 1 camera, 2 gallery, 3 document.
 */
class ImagePickerBottomSheet : BottomSheetDialogFragment() {

    private var isDocumentVisible = false
    private var callback: DialogCallBacks? = null

    /**
     * Sets this sheet up and returns it. The document choice shows only when isDocumentVisible.
     */
    fun newInstance(context: Context, isDocumentVisible: Boolean, callback: DialogCallBacks): ImagePickerBottomSheet {
        this.isDocumentVisible = isDocumentVisible
        this.callback = callback
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val mBinder = BottomsheetImagePickerBinding.inflate(inflater, container, false)
        mBinder.isDocumentVisible = isDocumentVisible
        mBinder.executePendingBindings()
        mBinder.llCamera.setOnClickListener { choose(0, 1, "Camera") }
        mBinder.llGallery.setOnClickListener { choose(1, 2, "Gallery") }
        mBinder.llDocument.setOnClickListener { choose(2, 3, "Document") }
        return mBinder.root
    }

    private fun choose(position: Int, id: Int, value: String) {
        dismiss()
        callback?.dialogClick(position, id, value)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.onDismiss(Bundle())
    }
}
