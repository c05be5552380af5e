/*
 * Supplies one image page per list entry as a RecyclerView adapter. Rows are inflated from
 * photo_item using the given context. Each holder looks up img_view once, and binding loads the
 * entry's URL with Coil. The list is fixed at construction, since no method replaces it.
 */
package com.dortetor.cupidsquest.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.model.responseData.Images

class ViewPager2Adapter(val images: List<Images>, val ctx: Context) : RecyclerView.Adapter<ViewPager2Adapter.ViewHolder>() {

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes a layout without img_view fail when the holder is created, not later at
         * bind time.
         */
        var imageView: ImageView = itemView.findViewById<ImageView>(R.id.img_view)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(ctx).inflate(R.layout.photo_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Runs on every bind, including when a recycled holder is reused for another position.
        holder.imageView.load(images[position].url)
    }

    override fun getItemCount(): Int {
        return images.size
    }
}
