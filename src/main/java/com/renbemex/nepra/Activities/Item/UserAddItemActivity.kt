/*
 * Collects a new item's name, HSN code, tax rates and description and submits them through
 * UserAddItemViewModel. onCreate calls initUI, which binds the layout, observes the view model's
 * add-item response, attaches watchers that clear field errors, and caps the tax fields with
 * limits from the login profile stored by Paper. Pressing save checks the required fields and
 * calls getAddItem. When a response arrives the activity finishes; if it was started with an
 * "open_for" extra, it first returns the entered values as its result.
 */
package com.renbemex.nepra.Activities.Item

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renbemex.nepra.R
import com.renbemex.nepra.ViewModel.UserAddItemViewModel
import com.renbemex.nepra.databinding.ActivityUserAddItemBinding
import com.renbemex.nepra.model.response.UserLoginProfile
import io.paperdb.Paper

class UserAddItemActivity : AppCompatActivity(), View.OnClickListener {
    lateinit var mBinder: ActivityUserAddItemBinding
    private lateinit var mContext:Context
    var addItemViewModel: UserAddItemViewModel? = null
    /**
     * Holds the id delivered by the add-item response; it stays empty until the view model reports
     * back.
     */
    var item_id=""
    lateinit var userloginResponse: UserLoginProfile

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this@UserAddItemActivity
        initUI()
    }

    private fun initUI() {
        mBinder = DataBindingUtil.setContentView(this@UserAddItemActivity, R.layout.activity_user_add_item)
        mBinder.toolbar.imgBack.setOnClickListener {
            finish()
        }
        mBinder.toolbar.tvToolbar.text = resources.getString(R.string.add_item)
        addItemViewModel = ViewModelProvider(this).get(UserAddItemViewModel::class.java)
        addItemViewModel?.init(this@UserAddItemActivity)
        addItemViewModel?.getAddItemResponse()?.observe(this, Observer<String?> {
            item_id = it!!
            // With "open_for" present, the same intent that started the activity is sent back as
            // the result, carrying the new id and the form values. Rate is always "0", and VAT and
            // the description are not included.
            if(intent.hasExtra("open_for")) {
                intent.putExtra("id",item_id)
                intent.putExtra("title",mBinder.etFirstName.text.toString())
                intent.putExtra("rate","0")
                intent.putExtra("hsncode",mBinder.etHsnCode.text.toString())
                intent.putExtra("iGst",mBinder.etIGst.text.toString())
                intent.putExtra("cGst",mBinder.etCGst.text.toString())
                intent.putExtra("sGst",mBinder.etSGst.text.toString())
                setResult(Activity.RESULT_OK, intent)
                finish()
            }else {
                finish()
            }
        })
        mBinder.llSave.setOnClickListener(this)
        mBinder.etFirstName.addTextChangedListener(ValidationTextWatcher(mBinder.etFirstName, mBinder))
        mBinder.etFirstName.addTextChangedListener(ValidationTextWatcher(mBinder.etFirstName, mBinder))
        // These watchers only clear errors. IGST and VAT get none because onClick never flags them
        // as required.
        mBinder.etHsnCode.addTextChangedListener(ValidationTextWatcher(mBinder.etHsnCode, mBinder))
        mBinder.etSGst.addTextChangedListener(ValidationTextWatcher(mBinder.etSGst, mBinder))
        mBinder.etCGst.addTextChangedListener(ValidationTextWatcher(mBinder.etCGst, mBinder))
        mBinder.etProductDesc.addTextChangedListener(ValidationTextWatcher(mBinder.etProductDesc, mBinder))


        // A profile must already be stored under "USER_LOGIN_RESPONSE" as a UserLoginProfile, or
        // the cast below throws during startup.
        val company_add: Any? = Paper.book().read("USER_LOGIN_RESPONSE")
        userloginResponse =
            company_add as UserLoginProfile
        // Each tax field only accepts values from 0 up to the matching rate in the profile.
        // Assigning filters replaces any filters the layout set on these fields.
        mBinder.etCGst.filters = arrayOf<InputFilter>(MinMaxFilter(0.0, userloginResponse.CGST))
        mBinder.etIGst.filters = arrayOf<InputFilter>(MinMaxFilter(0.0, userloginResponse.IGST))
        mBinder.etSGst.filters = arrayOf<InputFilter>(MinMaxFilter(0.0,  userloginResponse.SGST))
        mBinder.etVat.filters = arrayOf<InputFilter>(MinMaxFilter(0.0,userloginResponse.VAT))


    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.llSave -> {
                // The checks run in a fixed order and stop at the first empty field, so one press
                // shows at most one error. IGST, VAT and the description may be empty and are then
                // passed as empty strings.
                if (mBinder.etFirstName.text.length==0) {
                    mBinder.tilFirstName.error = mContext.resources.getString(R.string.err_enter_name)
                }
                else  if (mBinder.etHsnCode.text.length==0) {
                    mBinder.tilHsnCode.error = mContext.resources.getString(R.string.err_enter_hsn)
                }
                else  if (mBinder.etSGst.text.length==0) {
                    mBinder.tilSGst.error = mContext.resources.getString(R.string.err_enter_gst)
                }
                else  if (mBinder.etCGst.text.length==0) {
                    mBinder.tilCGst.error = mContext.resources.getString(R.string.err_enter_cgst)
                } else {
                    addItemViewModel?.getAddItem(mBinder.etFirstName.text.toString(),
                        mBinder.etHsnCode.text.toString(),
                        mBinder.etSGst.text.toString(),
                        mBinder.etCGst.text.toString(),
                        mBinder.etIGst.text.toString(),
                        mBinder.etVat.text.toString(),
                        mBinder.etProductDesc.text.toString())
                }
            }
        }
    }

    /**
     * Tracks one EditText and turns off the error on its matching TextInputLayout once the user
     * types into it.
     */
    private class ValidationTextWatcher : TextWatcher {
        private val view: View
        val mBinder:ActivityUserAddItemBinding
        constructor(view: View, binder:ActivityUserAddItemBinding) {
            this.view = view
            this.mBinder = binder
        }

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

        }

        /**
         * count is the number of characters just inserted, so a pure deletion (count 0) leaves any
         * shown error in place.
         */
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            when (view.id) {
                R.id.etFirstName -> if (count != 0) mBinder.tilFirstName.isErrorEnabled = false
                R.id.etHsnCode -> if (count != 0) mBinder.tilHsnCode.isErrorEnabled = false
                R.id.etSGst -> if (count != 0) mBinder.tilSGst.isErrorEnabled = false
                R.id.etCGst -> if (count != 0) mBinder.tilCGst.isErrorEnabled = false
                R.id.etProductDesc -> if (count != 0) mBinder.tilProductDesc.isErrorEnabled = false
            }
        }

        override fun afterTextChanged(editable: Editable) {

        }
    }


    /**
     * Holds inclusive bounds. The no-argument constructor leaves both at 0.0, so only zero-valued
     * text would pass.
     */
    inner class MinMaxFilter : InputFilter {

        private var intMin: Double = 0.toDouble()
        private var intMax: Double = 0.toDouble()

        constructor() {}


        constructor(minValue: Double, maxValue: Double) {
            this.intMin = minValue
            this.intMax = maxValue
        }

        /**
         * Returning null keeps the edit as typed, and returning "" drops the inserted characters.
         * For a deletion the source is already empty, so the deletion goes through either way.
         */
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dStart: Int, dEnd: Int): CharSequence? {
            try {
                // The candidate value is the current text with the typed characters put in place of
                // the edited range; e.g. "1" followed by "8" gives 18.0, accepted when the upper limit is 18.0.
                val input = (dest.subSequence(0, dStart).toString() + source.subSequence(start, end) + dest.subSequence(dEnd, dest.length)).toDouble()
                return if (isInRange(intMin, intMax, input)) {
                    null
                } else ""
            } catch (nfe: NumberFormatException) {
                nfe.printStackTrace()
            }

            return ""
        }

        private fun isInRange(a: Double, b: Double, c: Double): Boolean {
            // The bounds may come in either order. With a=0.0 and b=18.0, 12.5 passes and 18.5
            // fails. If b is below a, the check runs from b up to a.
            return if (b > a) c >= a && c <= b else c >= b && c <= a
        }
    }
}
