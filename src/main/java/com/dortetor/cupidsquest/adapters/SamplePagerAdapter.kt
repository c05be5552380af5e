/*
 * Shows a list of image URLs as pages, one zoomable PhotoView per page. Each page is loaded
 * through Coil and falls back to a placeholder drawable on error. The ViewPager gets a page from
 * instantiateItem, keeps the returned view as its key, matches it with isViewFromObject and
 * removes it in destroyItem. setData swaps the list and makes every page rebuild.
 */
package com.dortetor.cupidsquest.adapters

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import coil.load
import com.github.chrisbanes.photoview.PhotoView
import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.model.responseData.Images

class SamplePagerAdapter(var images: List<Images>) : PagerAdapter() {
    override fun getCount(): Int {
        return images.size
    }
    fun setData(images: List<Images>) {
        this.images = images
        notifyDataSetChanged()
    }

    // Every page is rebuilt on notifyDataSetChanged, so pages already shown take the new images.
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): View {
        Log.d("View", position.toString())
        val photoView = PhotoView(container.context)
            // The load runs asynchronously, so the view is added and returned before the image
            // arrives.
            photoView.load(images[position].url){
                error(R.drawable.im_place_holder)
            }
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return photoView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The key is the view itself, so the page is identified by identity with what
        // instantiateItem returned.
        return view == `object`
    }
}
