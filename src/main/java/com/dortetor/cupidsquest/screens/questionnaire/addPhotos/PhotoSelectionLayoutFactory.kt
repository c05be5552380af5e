/*
 * Builds the Android view that shows the photos as a two-column grid inside a ConstraintLayout,
 * acting as a function from Context to that view. Each call inflates the photo layout, attaches an
 * adapter and an item touch helper that share the photos LiveData, and redraws the grid whenever
 * that LiveData emits.
 */
package com.dortetor.cupidsquest.screens.questionnaire.addPhotos

import android.content.Context
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.model.Image

class PhotoSelectionLayoutFactory(
    private val isFromAddPhotos:Boolean,
    private val pxWidth: Float,
    private val pxHeight: Float,
    private val photos: MutableLiveData<List<Image>>,
    private val context: Context,
    private val onDelete: (position: Int) -> Unit,
    private val showPickerDialog: () -> Unit
) : Function1<Context, ConstraintLayout> {
    /**
     * The constructor's context, not ctx, supplies the inflater, the grid manager and the
     * lifecycle owner, so it must be a ComponentActivity or the cast below throws.
     */
    override fun invoke(ctx: Context): ConstraintLayout {
        return ConstraintLayout(ctx).apply {
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.add_photo_layout, null)
            val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_add_photo)!!
            if (isFromAddPhotos){
                // Only the add-photos screen pins the list to the given pixel size, and toInt
                // truncates, so a width of 300.6f becomes 300.
                recyclerView.layoutParams=RecyclerView.LayoutParams(pxWidth.toInt(),pxHeight.toInt())
            }
            recyclerView.layoutManager = GridLayoutManager(context, 2)
            recyclerView.adapter = PhotoSelectionAdapter(photos, this, onDelete, showPickerDialog)
            // The observer is bound to the hosting activity's lifecycle
            photos.observe(
                this@PhotoSelectionLayoutFactory.context as ComponentActivity
            ) {

                // Every new photos value redraws the whole grid.
                notifyAdapterChanged(recyclerView, it)


            }

            /**
             * Attaches touch handling for the photo items
             */
            ItemTouchHelper(ItemTouchCallback(this, photos, recyclerView))
                .attachToRecyclerView(recyclerView)

            addView(view)
        }
    }

    /**
     * Notifies the adapter that its data set has changed
     */
    private fun notifyAdapterChanged(recyclerView: RecyclerView, photoList: List<Image>) {
        recyclerView.adapter!!.notifyDataSetChanged()
    }
}
