/*
 * Binds the photo list in photos to a grid, inflating one grid_item layout per entry. Entries
 * flagged isAddMore get view type 1 and act as a picker button. Other entries load their image
 * through Coil: from Utils.displayUrl of url when url is set, otherwise from the local file at
 * localUrl. Deletes and picker requests leave through the onDelete and showPickerDialog callbacks,
 * so the list itself changes elsewhere. Every method reads photos.value with !!, so it must be
 * non-null whenever the adapter is queried.
 */
package com.dortetor.cupidsquest.screens.questionnaire.addPhotos

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.model.Image
import com.dortetor.cupidsquest.utils.Utils
import java.io.File

class PhotoSelectionAdapter(
    private val photos: MutableLiveData<List<Image>>,
    private val layout: ConstraintLayout,
    private val onDelete: (Int) -> Unit,
    private val showPickerDialog: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // Stable ids let RecyclerView track entries across moves; they rely on getItemId below.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // Each entry's stableId must be unique within the list.
        return photos.value!![position].stableId
    }

    /**
     * Both view types share one layout; the type only changes what onBindViewHolder does.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.grid_item, parent, false)
        return PhotoViewHolder(view)
    }

    override fun getItemCount(): Int {
        return photos.value!!.size
    }

    /**
     * ItemTouchCallback gives type 1 no movement flags, so the add-more item cannot be dragged.
     */
    override fun getItemViewType(position: Int): Int {
        return if (photos.value!![position].isAddMore) {
            1
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = photos.value!![position]

        val imageView = holder.itemView.findViewById<ImageView>(R.id.img_view)!!
        val imageDelete = holder.itemView.findViewById<ImageView>(R.id.ic_delete)!!
        val imageBacking = holder.itemView.findViewById<ConstraintLayout>(R.id.ll_background)!!

        // Consumes long clicks on the image without acting on them.
        imageView.setOnLongClickListener { true }

        if (!item.isAddMore) {
            imageDelete.setOnClickListener {
                // Passes the holder's current position: a drag moves items without binding them again.
                onDelete(holder.adapterPosition)
            }
            // A non-empty url marks an uploaded photo; only these also get the colorGradientEnd
            // backing.
            if (item.url.isNotEmpty()) {
                val loader = Coil.imageLoader(imageView.context)

                val request = ImageRequest.Builder(imageView.context)
                    .data(Utils.displayUrl(item.url))
                    .target(imageView)
                    .placeholder(R.drawable.im_place_holder)
                    .error(R.drawable.im_place_holder)

                loader.enqueue(request.build())

                // The two-argument getColor exists from API 23 on; older devices use the
                // single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    imageBacking.setBackgroundColor(
                        layout.resources.getColor(
                            R.color.colorGradientEnd,
                            null
                        )
                    )
                else
                    imageBacking.setBackgroundColor(layout.resources.getColor(R.color.colorGradientEnd))
            } else {
                // An entry with an empty url is shown from the file path in localUrl.
                val file = File(item.localUrl)

                val loader = Coil.imageLoader(imageView.context)

                val request = ImageRequest.Builder(imageView.context)
                    .data(file)
                    .target(imageView)
                    .placeholder(R.drawable.im_place_holder)
                    .error(R.drawable.im_place_holder)

                loader.enqueue(request.build())
            }
        } else {
            // The add-more item shows the placeholder and hides the delete icon.
            imageView.setBackgroundResource(R.drawable.im_place_holder)
            imageDelete.visibility = View.GONE

            imageView.setOnClickListener {
                // The size counts the add-more entry too: with 5 entries the picker opens, with 6
                // the toast appears.
                if (photos.value!!.size < 6) {
                    showPickerDialog()
                } else {
                    Toast.makeText(layout.context, "Max 5 images", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }
}
