/*
 * Data-binding adapters for TextView and ImageView: a rounded distance in km, the first image of a
 * list loaded with Coil, and an age with a place.
 */
package com.dortetor.cupidsquest.utils

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import coil.load
import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.model.responseData.Images
import kotlin.math.roundToInt

@BindingAdapter("distance")
fun setDistance(view: TextView, distance: Double) {
    // roundToInt rounds halves upward, so 2.5 becomes "3 km away".
    view.text = "${distance.roundToInt()} km away"
}

@BindingAdapter("url")
fun loadImage(view: ImageView, url: ArrayList<Images>?) {

    // A null or empty list loads the placeholder; otherwise the first URL goes through
    // Utils.displayUrl, with the placeholder shown during loading and on error.
    if (!url.isNullOrEmpty()) {
        view.load(Utils.displayUrl(url[0].url!!)) {
            placeholder(R.drawable.im_place_holder)
            error(R.drawable.im_place_holder)
        }
    } else {
        view.load(R.drawable.im_place_holder)
    }
}
@BindingAdapter("age","place")
fun setAgePlace(view: TextView, age: String,place:String) {
    view.text = "${Utils.getAge(age)} | $place"
}
