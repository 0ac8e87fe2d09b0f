/*
 * Shows the signed-in user's profile from a UserLoginProfile read out of Paper storage under
 * "USER_LOGIN_RESPONSE", so it expects that entry to be present. settingProfileData puts each text
 * value on screen, using "-" for null or empty values. It also loads the first profile photo and
 * turns the comma-separated assigned branches into tags for TagViewDisplayAdapter. It runs from
 * initUI and again from onResume, so the view is redrawn from storage each time the screen comes
 * back to the front, including after returning from the UserProfileEditActivity that editClick
 * starts.
 */
package com.renbemex.nepra.Activities.Dashboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.renbemex.nepra.R
import com.renbemex.nepra.adapters.TagViewDisplayAdapter
import com.renbemex.nepra.databinding.ActivityUserProfileBinding
import com.renbemex.nepra.model.response.UserLoginProfile
import com.facebook.drawee.backends.pipeline.Fresco
import io.paperdb.Paper

class UserProfileActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var mContext: Context
    lateinit var mBinder: ActivityUserProfileBinding
    lateinit var loginResponse: UserLoginProfile
    lateinit var adapterTagView: TagViewDisplayAdapter
    /**
     * The tag list is reused across refreshes; settingProfileData clears it before refilling, so
     * repeated onResume calls do not duplicate tags.
     */
    var arrTagView= ArrayList<String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fresco is initialized before initUI inflates the layout, since the profile photo is
        // loaded from a URL string through setImageURI.
        Fresco.initialize(this)
        mContext = this
        initUI()
    }

    private fun initUI() {
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_user_profile)
        mBinder.toolbar.imgBack.setOnClickListener {
            finish()
        }
        mBinder.toolbar.tvToolbar.setText(resources.getString(R.string.my_profile))
        settingProfileData()
    }

    fun settingProfileData() {
        loginResponse = Paper.book().read("USER_LOGIN_RESPONSE") as UserLoginProfile
        if (loginResponse.username == null || loginResponse.username.length == 0) {
            mBinder.tvUsername.setText("-")

        } else {
            mBinder.tvUsername.setText(loginResponse.username)

        }
        if (loginResponse.firstname == null || loginResponse.firstname.length == 0) {
            mBinder.txtFirstName.setText("-")

        } else {
            // lastname is appended only when it is present.
            mBinder.txtFirstName.setText(if (loginResponse.lastname.isNullOrEmpty()) loginResponse.firstname else loginResponse.firstname + " " + loginResponse.lastname)

        }
        if (loginResponse.address1== null || loginResponse.address1.length == 0) {
            mBinder.txtUserAddress.setText("-")

        } else {
            mBinder.txtUserAddress.setText(loginResponse.address1)

        }
        if (loginResponse.mobile== null || loginResponse.mobile.length == 0) {
            mBinder.txtUserMobile.setText("-")

        } else {
            mBinder.txtUserMobile.setText(loginResponse.mobile)

        }
        if (loginResponse.email == null || loginResponse.email.length == 0) {
            mBinder.txtUserEmail.setText("-")

        } else {
            mBinder.txtUserEmail.setText(loginResponse.email)

        }

        if (loginResponse.defaultBranchName == null || loginResponse.defaultBranchName.length == 0) {
            mBinder.txtDefaultBranch.setText("-")

        } else {
            mBinder.txtDefaultBranch.setText(loginResponse.defaultBranchName)

        }
        // Only the first photo in the list is shown; an empty list leaves the image as it was.
        if (loginResponse.profilePhoto.size != 0) {
            mBinder.imgUserProfile1.setImageURI(loginResponse.profilePhoto[0].url)
             }

        // Example: "North,,South" splits to ["North", "", "South"] and the blank entry is skipped,
        // giving two tags; spaces are kept, so "A, B" gives "A" and " B".
        if (loginResponse.assignBranchName != null && loginResponse.assignBranchName.length != 0) {

            arrTagView.clear()
            if (loginResponse.assignBranchName.contains(",")) {
                var arrString= loginResponse.assignBranchName.split(",")
                for(i in arrString)
                {
                    if(!i.toString().equals(""))
                    {
                        arrTagView.add(i)
                    }
                }
            } else {

                arrTagView.add(loginResponse.assignBranchName)

            }
            // A new adapter is built on each refresh instead of notifying the old one.
            adapterTagView= TagViewDisplayAdapter(this,arrTagView)
            mBinder.recyclerViewTagView.adapter=adapterTagView
        }

    }

    override fun onResume() {
        super.onResume()
        settingProfileData()
    }

    /**
     * Re-reads the stored profile and refreshes the text fields and photo much as
     * settingProfileData does, but leaves the default branch text and the tag list unchanged.
     */
    override fun onClick(v: View?) {
        loginResponse = Paper.book().read("USER_LOGIN_RESPONSE") as UserLoginProfile
        if (loginResponse.username == null || loginResponse.username.length == 0) {
            mBinder.tvUsername.setText("-")

        } else {
            mBinder.tvUsername.setText(loginResponse.username)

        }
        if (loginResponse.firstname == null || loginResponse.firstname.length == 0) {
            mBinder.txtFirstName.setText("-")

        } else {
            mBinder.txtFirstName.setText(loginResponse.firstname + " " + loginResponse.lastname)

        }
        if (loginResponse.address1== null || loginResponse.address1.length == 0) {
            mBinder.txtUserAddress.setText("-")

        } else {
            mBinder.txtUserAddress.setText(loginResponse.address1)

        }
        if (loginResponse.mobile== null || loginResponse.mobile.length == 0) {
            mBinder.txtUserMobile.setText("-")

        } else {
            mBinder.txtUserMobile.setText(loginResponse.mobile)

        }
        if (loginResponse.email == null || loginResponse.email.length == 0) {
            mBinder.txtUserEmail.setText("-")

        } else {
            mBinder.txtUserEmail.setText(loginResponse.email)

        }
        if (loginResponse.profilePhoto.size != 0) {
            mBinder.imgUserProfile1.setImageURI(loginResponse.profilePhoto[0].url)
            }
    }

    /**
     * The View parameter gives this the signature of a layout onClick handler; the edit screen it
     * opens returns here through onResume, which reloads the stored profile.
     */
    fun editClick(view: View) {
        startActivity(Intent(mContext,UserProfileEditActivity::class.java))
    }
}
