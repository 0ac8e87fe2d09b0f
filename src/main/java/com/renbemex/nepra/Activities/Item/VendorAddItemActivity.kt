/*
 * Screen for entering a new item's name, HSN code, GST rates, VAT and product description and
 * submitting it through VendorAddItemViewModel. Tapping save checks five fields in a fixed order,
 * shows an error on the first empty one, and otherwise passes all seven values to getAddItem. The
 * ViewModel's add-item response LiveData carries back the new item's id. When it arrives, the
 * screen either returns the id and entered values to its caller, if launched with an "open_for"
 * extra, or simply closes. A nested TextWatcher per checked field hides that field's error as soon
 * as characters are typed.
 */
package com.renbemex.nepra.Activities.Item

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.renbemex.nepra.R
import com.renbemex.nepra.ViewModel.VendorAddItemViewModel
import com.renbemex.nepra.databinding.ActivityVendorAddItemBinding

class VendorAddItemActivity : AppCompatActivity(), View.OnClickListener {
    lateinit var mBinder: ActivityVendorAddItemBinding
    var addItemViewModel: VendorAddItemViewModel? = null
    private var mContext: Context? = null
    /**
     * Id of the created item, filled from the add-item response; it stays empty until that
     * response arrives.
     */
    var item_id: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before initUI, so the mContext!! lookups in onClick have a value once the save
        // listener is attached.
        mContext = this
        initUI()
    }

    private fun initUI() {
        mBinder = DataBindingUtil.setContentView(
            this,
            R.layout.activity_vendor_add_item
        )

        mBinder.toolbar.imgBack.setOnClickListener {
            finish()
        }
        mBinder.toolbar.tvToolbar.text = resources.getString(R.string.add_item)

        // Scoped to this activity, so the same ViewModel instance survives configuration changes
        // until the activity finishes.
        addItemViewModel = ViewModelProvider(
            this
        ).get(VendorAddItemViewModel::class.java)
        // init receives this activity before the response LiveData is observed below.
        addItemViewModel!!.init(this)
        addItemViewModel?.getAddItemResponse()?.observe(
            this
        ) {
            // The observer receives the created item's id as a String.
            item_id = it

            // When opened for selection, hand the new item back to the caller
            if (intent.hasExtra("open_for")) {
                // Reuses the Intent that launched this screen as the result, so the caller gets
                // back its own extras plus the ones added here.
                val intent = intent

                intent.putExtra("id", item_id)
                intent.putExtra("title", mBinder.etFirstName.text.toString())
                // Rate is sent as the fixed string "0"; no rate value is read from the form.
                intent.putExtra("rate", "0")
                intent.putExtra("hsncode", mBinder.etHsnCode.text.toString())
                intent.putExtra("iGst", mBinder.etIGst.text.toString())
                intent.putExtra("cGst", mBinder.etCGst.text.toString())
                intent.putExtra("sGst", mBinder.etSGst.text.toString())
                setResult(RESULT_OK, intent)
                finish()

            } else {
                // Without "open_for" no result is set, so the caller sees the default
                // RESULT_CANCELED.
                finish()

            }


        }


        mBinder.llSave.setOnClickListener(this)

        // Each watcher is bound to one field and only clears that field's TextInputLayout error;
        // IGST and VAT get no watcher, matching that save does not check them.
        mBinder.etFirstName.addTextChangedListener(
            ValidationTextWatcher(
                mBinder.etFirstName, mBinder
            )
        )
        mBinder.etFirstName.addTextChangedListener(
            ValidationTextWatcher(
                mBinder.etFirstName, mBinder
            )
        )

        mBinder.etHsnCode.addTextChangedListener(
            ValidationTextWatcher(
                mBinder.etHsnCode, mBinder
            )
        )

        mBinder.etSGst.addTextChangedListener(
            ValidationTextWatcher(
                mBinder.etSGst, mBinder
            )
        )

        mBinder.etCGst.addTextChangedListener(
            ValidationTextWatcher(
                mBinder.etCGst, mBinder
            )
        )

        mBinder.etProductDesc.addTextChangedListener(
            ValidationTextWatcher(
                mBinder.etProductDesc, mBinder
            )
        )
    }

    /**
     * view!! relies on the click coming from a real view, which holds for the llSave listener
     * registered in initUI.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.llSave -> {
                // Checks stop at the first empty field, so one tap shows at most one error. For
                // example, with the name filled and HSN and SGST empty, only tilHsnCode gets an
                // error. Assigning a non-null error turns error display back on after a watcher
                // disabled it.
                if (mBinder.etFirstName.text.isEmpty()) {
                    mBinder.tilFirstName.error =
                        mContext!!.resources.getString(R.string.err_enter_name)
                } else if (mBinder.etHsnCode.text.isEmpty()) {
                    mBinder.tilHsnCode.error =
                        mContext!!.resources.getString(R.string.err_enter_hsn)
                } else if (mBinder.etSGst.text.isEmpty()) {
                    mBinder.tilSGst.error = mContext!!.resources.getString(R.string.err_enter_gst)
                } else if (mBinder.etCGst.text.isEmpty()) {
                    mBinder.tilCGst.error =
                        mContext!!.resources.getString(R.string.err_enter_cgst)
                } else if (mBinder.etProductDesc.text.isEmpty()) {
                    mBinder.tilProductDesc.error =
                        mContext!!.resources.getString(R.string.err_enter_prod_desc)
                } else {
                    // Arguments are positional: name, HSN, SGST, CGST, IGST, VAT, description.
                    // IGST and VAT may be empty since they are not validated. The outcome arrives
                    // through the observer set up in initUI, not from this call.
                    addItemViewModel?.getAddItem(
                        mBinder.etFirstName.text.toString(),
                        mBinder.etHsnCode.text.toString(),
                        mBinder.etSGst.text.toString(),
                        mBinder.etCGst.text.toString(), mBinder.etIGst.text.toString(), mBinder.etVat.text.toString(), mBinder.etProductDesc.text.toString()
                    )

                }
            }
            else -> {
            }
        }
    }

    /**
     * Not an inner class, so it receives the binding explicitly to reach the TextInputLayouts.
     */
    private class ValidationTextWatcher(private val view: View,val mBinder: ActivityVendorAddItemBinding) :
        TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence,
            i: Int, i1: Int, i2: Int
        ) {
        }

        override fun onTextChanged(
            charSequence: CharSequence,
            i: Int, i1: Int, i2: Int
        ) {
            // view.id picks which layout to clear; a view whose id matches no branch changes
            // nothing.
            when (view.id) {
                R.id.etFirstName -> {
                    // i2 is the number of characters just inserted, so typing or pasting clears
                    // the error while a pure deletion leaves it. For example, typing "a" gives 1
                    // and backspace gives 0.
                    if (i2 != 0) {
                        mBinder.tilFirstName.isErrorEnabled = false
                    }
                }

                R.id.etHsnCode -> {
                    if (i2 != 0) {
                        mBinder.tilHsnCode.isErrorEnabled = false
                    }
                }

                R.id.etSGst -> {
                    if (i2 != 0) {
                        mBinder.tilSGst.isErrorEnabled = false
                    }
                }

                R.id.etCGst -> {
                    if (i2 != 0) {
                        mBinder.tilCGst.isErrorEnabled = false
                    }
                }
                R.id.etProductDesc -> {
                    if (i2 != 0) {
                        mBinder.tilProductDesc.isErrorEnabled = false
                    }
                }
            }
        }

        override fun afterTextChanged(editable: Editable) {}
    }
}
