/*
 * Pages through a list of image locations in a ViewPager, with one zoomable PhotoView per page.
 * instantiateItem inflates a page, adds it to the container and returns the page view itself as
 * the key. isViewFromObject checks that key by equality, and destroyItem removes the same view. No
 * adapter state survives a save and restore.
 */
package com.app.cfm.adapter

import android.content.Context
import android.net.Uri
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.renbemex.nepra.R
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView

import java.io.File

class SlidingImageAdapter : PagerAdapter {
    private val imageModelArrayList: ArrayList<String>
    private val context: Context
    private val inflater: LayoutInflater


    override// Returns the number of images
    fun getCount(): Int {
        return imageModelArrayList.size
    }

    constructor(context: Context, imageModelArrayList: ArrayList<String>) {
        this.context = context
        this.imageModelArrayList = imageModelArrayList
        inflater = LayoutInflater.from(context)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(view: ViewGroup, position: Int): Any {
        val myImageLayout = inflater.inflate(R.layout.slidingimages_layout, view, false)

        val imageView = myImageLayout.findViewById<View>(R.id.image) as PhotoView


        // Any string starting with http, including https, is loaded as a URL. Any other string is
        // treated as a local path, so /sdcard/a.jpg becomes a file Uri.
        if (imageModelArrayList[position].startsWith("http")) {
            Glide.with(context).load(imageModelArrayList[position]).placeholder(R.drawable.logo).into(imageView)
        } else {

            Glide.with(context).load(Uri.fromFile(File(imageModelArrayList[position]))).placeholder(R.drawable.logo).into(imageView)
        }


        view.addView(myImageLayout, 0)
        return myImageLayout
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}
    /**
     * Returning null here and ignoring restoreState means the adapter keeps nothing across a state
     * save.
     */
    override fun saveState(): Parcelable? {
        return null
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
