/*
 * Lets the signed-in user edit their name, mobile, email, default branch and assigned branches,
 * then saves them and closes with RESULT_OK. The cached login profile is read from Paper to fill
 * the form, and the company branch list is fetched into arrBranchList, which both branch dialogs
 * share by rewriting each entry's isSelected flag. Assigned branches are held three ways that must
 * stay in step: comma-separated id and name strings, and the parallel lists arrTagView and
 * arrTagViewIds that back the tag chips. Saving runs a fixed chain: the edit response is stored in
 * msg, which triggers profile_autologin, and only that observer writes the fresh profile back,
 * shows msg and finishes.
 */
package com.renbemex.nepra.Activities.Dashboard

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.renbemex.nepra.Activities.BaseActivity
import com.renbemex.nepra.Listners.ImagePickerListener
import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.ViewModel.UserEditProfileViewModel
import com.renbemex.nepra.ViewModel.UserLoginViewModel
import com.renbemex.nepra.ViewModel.VendorPOViewModel
import com.renbemex.nepra.adapters.SelectCompanyBranchAdapter
import com.renbemex.nepra.adapters.SelectMultiBranchAdapter
import com.renbemex.nepra.adapters.TagViewAdapter
import com.renbemex.nepra.databinding.ActivityUserProfileEditBinding
import com.renbemex.nepra.model.response.CompanyBranch
import com.renbemex.nepra.model.response.UserLoginProfile
import com.bumptech.glide.Glide
import io.paperdb.Paper

/**
 * The overrides below are the callbacks for the image picker, the single-branch adapter and the
 * tag adapter.
 */
class UserProfileEditActivity : BaseActivity(), View.OnClickListener, ImagePickerListener, SelectCompanyBranchAdapter.SelectBranch,TagViewAdapter.SelectTag {
    lateinit var mBinder: ActivityUserProfileEditBinding
    var dialogAlert: Dialog? = null
    var viewModel: VendorPOViewModel? = null
    var userEditProfileVideModel: UserEditProfileViewModel? = null
    var viewModelProfile: UserLoginViewModel? = null
    lateinit var loginResponse: UserLoginProfile
    /**
     * Holds the picked image path. It stays empty unless onPickImage stores one, and it is passed
     * to getEditProfile unchanged.
     */
    var selectedProfileImage = ""
    private var openFor: String = ""
    private lateinit var dialogDafaultBranch: Dialog
    private lateinit var  dialogAssignBranch: Dialog
    var selectedDefaultBranch = ""
    var selectedDefaultBranchName = ""
    /**
     * Comma-separated branch ids. Each position matches the same position in
     * selectedAssignBranchName, e.g. "3,7" with "A,B".
     */
    var selectedAssignBranch = ""
    var selectedAssignBranchName = ""
    var selectedStateCode = ""
    /**
     * Filled by the branch-list observer and shared by both dialogs. Each dialog open overwrites
     * every entry's isSelected flag, so the flags only reflect the dialog most recently opened.
     */
    var arrBranchList: ArrayList<CompanyBranch> = ArrayList()
    /**
     * Keeps the edit-profile message until the autologin response arrives, because the toast is
     * shown from that later observer.
     */
    var msg = ""
    /**
     * Parallel to arrTagViewIds: the same index names and identifies one assigned branch.
     * TagViewAdapter holds this same list object, so every change must be followed by
     * notifyDataSetChanged.
     */
    var arrTagView:ArrayList<String> = ArrayList()
    var arrTagViewIds:ArrayList<String> = ArrayList()
    lateinit var adapterTagView:TagViewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The image-picker listener is registered before the UI is built.
        addImagePickerListener(this)
        mContext = this
        initUI()
    }

    private fun initUI() {
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_user_profile_edit)
        mBinder.toolbar.imgBack.setOnClickListener { finish() }
        mBinder.toolbar.tvToolbar.text = resources.getString(R.string.edit_profile)
        // The force-unwrap throws if no profile was cached under this key, so this screen needs a
        // prior login.
        loginResponse= Paper.book().read("USER_LOGIN_RESPONSE")!!

        viewModelProfile = ViewModelProvider(this).get(UserLoginViewModel::class.java)
        viewModelProfile!!.init(this)

        viewModel = ViewModelProvider(this).get(VendorPOViewModel::class.java)
        viewModel!!.init(this)

        userEditProfileVideModel = ViewModelProvider(this).get(UserEditProfileViewModel::class.java)
        userEditProfileVideModel!!.init(this)

        mBinder.edtUserName.setText(loginResponse.username)
        mBinder.edtFirstName.setText(loginResponse.firstname)
        mBinder.edtLastName.setText(loginResponse.lastname)
        mBinder.edtMobile.setText(loginResponse.mobile)
        mBinder.edtEmail.setText(loginResponse.email)

        mBinder.etDefaultBranch.setText(loginResponse.defaultBranchName)
        selectedDefaultBranch = loginResponse.defaultBranchId.toString()
        selectedDefaultBranchName = loginResponse.defaultBranchName.toString()
        selectedAssignBranch=loginResponse.assignBranchId
        selectedAssignBranchName=loginResponse.assignBranchName


        // Assigned branch names and ids are stored as parallel comma-separated lists
        if (selectedAssignBranchName!="") {
            if (selectedAssignBranchName.contains(",")) {
                // Splits both strings by position, e.g. names "A,B" and ids "3,7" give tags [A,B]
                // and ids [3,7]. An empty name piece is skipped together with the id at the same
                // index, so "A," with "3," yields just A and 3. The loop relies on the id string
                // having at least as many pieces as the name string.
                var arr = selectedAssignBranchName.split(",")
                var arr1 = selectedAssignBranch.split(",")
                for (i in arr.indices) {
                    if (arr[i] != "") {
                        arrTagView.add(arr[i])
                        arrTagViewIds.add(arr1[i])
                    }
                }
            }
            else{
                if (selectedAssignBranchName != "") {
                    arrTagView.add(selectedAssignBranchName)
                    arrTagViewIds.add(selectedAssignBranch)
                }
            }
        }
        // An empty tag list hides the chips and shows the hint instead. The same toggle is
        // repeated after the OK button and after removeTag.
        if (arrTagView.size == 0) {
            mBinder.recyclerViewTagView.visibility = View.GONE
            mBinder.tvHint.visibility = View.VISIBLE
        } else {
            mBinder.recyclerViewTagView.visibility = View.VISIBLE
            mBinder.tvHint.visibility = View.GONE
        }

        // Only the first photo in the list is shown. The placeholder covers both loading and load
        // errors.
        if(loginResponse.profilePhoto.size != 0){
            Glide.with(this)
                .load(loginResponse.profilePhoto[0].url)
                .placeholder(R.drawable.ic_place_holder)
                .error(R.drawable.ic_place_holder).into(mBinder.imgUserProfile1)
        }
        // The adapter receives arrTagView itself, not a copy, which is why later list edits only
        // need a notify call.
        adapterTagView= TagViewAdapter(this,arrTagView)
        mBinder.recyclerViewTagView.setAdapter(adapterTagView
            )
        validation()

        mBinder.llSave.setOnClickListener(this)
        mBinder.etDefaultBranch.setOnClickListener(this)
        mBinder.rlAssignBranch.setOnClickListener(this)

        // The first link in the save chain. The server message is stored and a profile reload is
        // requested, so the screen does not close here.
        userEditProfileVideModel?.getEditProfileUserResponse()?.observe(this, Observer {
            msg = it
            viewModelProfile?.profile_autologin()
        })

        // The last link in the save chain. The refreshed profile replaces the cached one under the
        // same key, so later reads see the edits; then the stored message is shown and the
        // activity finishes with RESULT_OK.
        viewModelProfile?.getProfileAutologinResponse()?.observe(this, Observer {
            Paper.book().write("USER_LOGIN_RESPONSE", it)
            Utility.toast(mContext, msg)
            setResult(Activity.RESULT_OK, intent)
            finish()
        })

        // The request is sent before its observer is attached. If a dialog opens before the list
        // arrives, it shows an empty list.
        viewModel?.getCompanyBranchList()
        viewModel?.getCompanyBranchListResponse()?.observe(this, Observer {
            arrBranchList.clear()
            arrBranchList.addAll(it)
        })

    }

    /**
     * Clears a field's error state once characters are inserted. In onTextChanged, count is the
     * number of characters inserted, so deleting text (count 0) leaves any error as it is.
     */
    private class ValidationTextWatcher(
        private val view: View,
        val mBinder: ActivityUserProfileEditBinding
    ) : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence,
            i: Int,
            i1: Int,
            count: Int
        ) {
        }

        override fun onTextChanged(
            charSequence: CharSequence,
            i: Int,
            i1: Int,
            count: Int
        ) {
            // One watcher class serves every field. The view id picks which TextInputLayout to
            // clear, and an unmatched id does nothing.
            when (view.id) {

                R.id.edtUserName -> {
                    if (count != 0) {
                        mBinder.txtUserName.isErrorEnabled = false
                    }
                }
                R.id.edtFirstName -> {
                    if (count != 0) {
                        mBinder.txtFirstName.isErrorEnabled = false
                    }
                }
                R.id.edtLastName -> {
                    if (count != 0) {
                        mBinder.txtLastName.isErrorEnabled = false
                    }
                }
                R.id.edtMobile -> {
                    if (count != 0) {
                        mBinder.txtMobile.isErrorEnabled = false
                    }
                }
                R.id.edtEmail -> {
                    if (count != 0) {
                        mBinder.txtEmail.isErrorEnabled = false
                    }
                }
            }
        }

        override fun afterTextChanged(editable: Editable) {}
    }

    /**
     * Attaches one watcher per field. Each watcher gets its own EditText so the id dispatch above
     * can tell the fields apart.
     */
    private fun validation() {
        mBinder.edtUserName.addTextChangedListener(
            ValidationTextWatcher(
                mBinder.edtUserName,
                mBinder
            )
        )
        mBinder.edtFirstName.addTextChangedListener(
            ValidationTextWatcher(
                mBinder.edtFirstName,
                mBinder
            )
        )
        mBinder.edtLastName.addTextChangedListener(
            ValidationTextWatcher(
                mBinder.edtLastName,
                mBinder
            )
        )
        mBinder.edtMobile.addTextChangedListener(
            ValidationTextWatcher(
                mBinder.edtMobile,
                mBinder
            )
        )
        mBinder.edtEmail.addTextChangedListener(
            ValidationTextWatcher(
                mBinder.edtEmail,
                mBinder
            )
        )
    }

    override fun onClick(view: View) {
        when (view.id) {
            // The checks run in order and stop at the first failure, so one tap shows at most one
            // error. Text fields get inline errors, while the two branch checks use an alert
            // dialog. The user name is neither checked nor sent.
            R.id.llSave -> {
                if (mBinder.edtFirstName.text!!.isEmpty()) {
                    mBinder.txtFirstName.error = mContext!!.resources.getString(R.string.err_enter_name)
                } else if (mBinder.edtLastName.text!!.isEmpty()) {
                    mBinder.txtLastName.error = mContext!!.resources.getString(R.string.err_enter_last_name)
                } else if (mBinder.edtMobile.text!!.isEmpty()) {
                    mBinder.txtMobile.error = mContext!!.resources.getString(R.string.err_mobile)
                } else if (mBinder.edtEmail.text!!.isEmpty()) {
                    mBinder.txtEmail.error = mContext!!.resources.getString(R.string.err_email)
                }
                else if (selectedDefaultBranch == "") {
                    Utility.alert_dialog(mContext, "Select Default Branch", false)
                }
                else if (selectedAssignBranch == "") {
                    Utility.alert_dialog(mContext, "Select Assign Branch", false)
                }
                else {

                    if (userEditProfileVideModel!=null){
                        // Sends the edited text, the default branch id, the comma-separated
                        // assigned ids and the image path, which is empty when no new photo was
                        // picked.
                        userEditProfileVideModel!!.getEditProfile(mBinder.edtFirstName.text.toString(),mBinder.edtLastName.text.toString(),mBinder.edtMobile.text.toString(),mBinder.edtEmail.text.toString(),selectedDefaultBranch,selectedAssignBranch,selectedProfileImage)
                    }
                }

            }

            R.id.etDefaultBranch -> {
                openFor = "default"
                openBrnachDialog()
            }

            R.id.rlAssignBranch -> {
                openFor = "assign"
                openAssignDialog()
            }

        }
    }

    /**
     * Starts the picker inherited from BaseActivity. Its View parameter is not used.
     */
    fun editProfile(view: View){
        openCamera()
    }

    /**
     * Keeps only the first path. An empty list throws inside the try, and the exception is
     * swallowed, so the previous image and path stay unchanged.
     */
    override fun onPickImage(imageList: java.util.ArrayList<String>) {
        try {
            selectedProfileImage = imageList[0]
            Glide.with(this).load(imageList[0]).into(mBinder.imgUserProfile1)
        }catch (e:Exception){

        }

    }

    /**
     * Builds a fresh non-cancelable dialog on every open. It must run before selectCompanyBranch,
     * which dismisses the lateinit dialogDafaultBranch.
     */
    fun openBrnachDialog() {
        dialogDafaultBranch = Dialog(mContext!!)
        dialogDafaultBranch.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogDafaultBranch.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogDafaultBranch.setContentView(R.layout.dialog_select)
        dialogDafaultBranch.setCancelable(false)
        dialogDafaultBranch.setCanceledOnTouchOutside(false)

        // Marks only the entry whose id string equals the current default id, clearing any flags
        // left by the assign dialog.
        for (i in 0 until arrBranchList.size) {
            if (selectedDefaultBranch == arrBranchList[i].id.toString()) {
                arrBranchList[i].isSelected = true
            }
            else{
                arrBranchList[i].isSelected = false
            }
        }
        val textView = dialogDafaultBranch.findViewById<TextView>(R.id.textView)
        val recyclerView = dialogDafaultBranch.findViewById<RecyclerView>(R.id.recyclerView)
        val imgCloseDialog = dialogDafaultBranch.findViewById<ImageView>(R.id.imgCloseDialog)
        textView.text = mContext!!.resources.getString(R.string.select_branch)
        recyclerView.adapter = SelectCompanyBranchAdapter(mContext!!, arrBranchList)

        imgCloseDialog.setOnClickListener { dialogDafaultBranch.dismiss() }

        // Stretches the dialog to the full screen width and dims the activity behind it.
        val window = dialogDafaultBranch.window
        val wlp = window!!.attributes
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = wlp
        if (!dialogDafaultBranch.isShowing) {
            dialogDafaultBranch.show()
        }
    }

    fun openAssignDialog() {
        dialogAssignBranch = Dialog(mContext!!)
        dialogAssignBranch.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogAssignBranch.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogAssignBranch.setContentView(R.layout.dialog_select_multi)
        dialogAssignBranch.setCancelable(false)
        dialogAssignBranch.setCanceledOnTouchOutside(false)
        val textView = dialogAssignBranch.findViewById<TextView>(R.id.textView)
        val recyclerView = dialogAssignBranch.findViewById<RecyclerView>(R.id.recyclerView)
        val imgCloseDialog = dialogAssignBranch.findViewById<ImageView>(R.id.imgCloseDialog)
        val btnCancel = dialogAssignBranch.findViewById<Button>(R.id.btn_cancel)
        val btnOK = dialogAssignBranch.findViewById<Button>(R.id.btn_ok)
        // Matches against the split pieces, not the raw string. With "3,7", ids 3 and 7 are marked
        // but 37 is not.
        for (i in 0 until arrBranchList.size) {
            if (selectedAssignBranch.split(",").contains(arrBranchList[i].id.toString())) {
                arrBranchList[i].isSelected = true
            }
            else{
                arrBranchList[i].isSelected = false
            }
        }
        textView.text = mContext!!.resources.getString(R.string.select_branch)
        recyclerView.adapter = SelectMultiBranchAdapter(mContext!!, arrBranchList)

        imgCloseDialog.setOnClickListener { dialogAssignBranch.dismiss() }
        btnCancel.setOnClickListener { dialogAssignBranch.dismiss() }
        // Rebuilds all three forms of the assigned branches from the isSelected flags, in list
        // order. If ids 3 and 7 named A and B are ticked, the result is "3,7", "A,B", tags [A,B]
        // and ids [3,7]. With nothing ticked both strings become empty, so Save will ask for an
        // assigned branch. Cancel and close skip this rebuild.
        btnOK.setOnClickListener {
            selectedAssignBranch = ""
            selectedAssignBranchName = ""
            arrTagView.clear()
            arrTagViewIds.clear()
            for (i in 0 until arrBranchList.size) {
                if (arrBranchList[i].isSelected) {
                    if (selectedAssignBranch == "") {
                        selectedAssignBranch = arrBranchList[i].id.toString()
                        selectedAssignBranchName = arrBranchList[i].hoName.toString()
                    } else {
                        selectedAssignBranch = selectedAssignBranch + "," + arrBranchList[i].id.toString()
                        selectedAssignBranchName = selectedAssignBranchName + "," + arrBranchList[i].hoName.toString()
                    }
                    arrTagView.add(arrBranchList[i].hoName)
                    arrTagViewIds.add(arrBranchList[i].id.toString())
                }
            }
            // Needed because the adapter shares arrTagView, which was just cleared and refilled.
            adapterTagView.notifyDataSetChanged()
            if (arrTagView.size == 0) {
                mBinder.recyclerViewTagView.visibility = View.GONE
                mBinder.tvHint.visibility = View.VISIBLE
            } else {
                mBinder.recyclerViewTagView.visibility = View.VISIBLE
                mBinder.tvHint.visibility = View.GONE
            }
            dialogAssignBranch.dismiss() }

        val window = dialogAssignBranch.window
        val wlp = window!!.attributes
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = wlp
        if (!dialogAssignBranch.isShowing) {
            dialogAssignBranch.show()
        }
    }


    override fun onPickDocument(documentList: ArrayList<String>) {

    }

    /**
     * Removes the same position from both lists to keep them parallel, then rejoins the strings
     * from what remains. Removing position 1 from tags [A,B,C] with ids [3,7,9] gives "3,9" and
     * "A,C".
     */
    override fun removeTag(name: String,position:Int) {
        arrTagView.removeAt(position)
        arrTagViewIds.removeAt(position)
        adapterTagView.notifyDataSetChanged()
        selectedAssignBranch = ""
        selectedAssignBranchName = ""
        for (i in 0 until arrTagView.size) {
            if (selectedAssignBranch == "") {
                selectedAssignBranch = arrTagViewIds[i]
                selectedAssignBranchName = arrTagView[i].toString()
            } else {
                selectedAssignBranch = selectedAssignBranch + "," + arrTagViewIds[i]
                selectedAssignBranchName = selectedAssignBranchName + "," + arrTagView[i].toString()
            }
        }

        // Removing the last tag empties both strings and switches the view back to the hint.
        if (arrTagView.size == 0) {
            mBinder.recyclerViewTagView.visibility = View.GONE
            mBinder.tvHint.visibility = View.VISIBLE
        } else {
            mBinder.recyclerViewTagView.visibility = View.VISIBLE
            mBinder.tvHint.visibility = View.GONE
        }
    }

    /**
     * Tapping a chip reopens the assign dialog by sending a click to rlAssignBranch, which goes
     * through onClick.
     */
    override fun clickTag(name: String, position: Int) {
        mBinder.rlAssignBranch.performClick()
    }

    /**
     * Clears every flag, records the chosen id, name and state code, shows the name and dismisses
     * the dialog, then flags only the entry at pos. pos must be a valid index into arrBranchList,
     * and the dialog must have been built by openBrnachDialog.
     */
    override fun selectCompanyBranch(
        hoName: String,
        id: String,
        fullAddress: String,
        state_code: String,
        pos: Int
    ) {
        for (i in 0 until arrBranchList.size) {
            arrBranchList[i].isSelected = false
        }

        selectedDefaultBranch = id
        selectedDefaultBranchName = hoName
        selectedStateCode = state_code
        mBinder.etDefaultBranch.setText(hoName)

        dialogDafaultBranch.dismiss()
        arrBranchList[pos].isSelected = true
    }
}
