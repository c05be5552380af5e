/*
 * Drives drag-to-reorder of the photo grid through ItemTouchHelper and keeps a small state machine
 * in touchState. When a drag or swipe begins from IDLE, onSelectedChanged sets
 * LONG_TOUCH_OR_SOMETHING_ELSE and posts a delayed runnable. onChildDrawOver, onMove or onSwiped
 * then settle that state as DRAG or SWIPE and cancel the runnable. onMove and onSwiped edit the
 * list in photos in place and notify the adapter. The add-more item, view type 1, gets no movement
 * flags.
 */
package com.dortetor.cupidsquest.screens.questionnaire.addPhotos

import android.graphics.Canvas
import android.os.Handler
import android.util.Log
import android.util.TypedValue
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.dortetor.cupidsquest.model.Image
import com.dortetor.cupidsquest.screens.questionnaire.addPhotos.ItemActionState.DRAG
import com.dortetor.cupidsquest.screens.questionnaire.addPhotos.ItemActionState.IDLE
import com.dortetor.cupidsquest.screens.questionnaire.addPhotos.ItemActionState.LONG_TOUCH_OR_SOMETHING_ELSE

class ItemTouchCallback(
    layout: ConstraintLayout,
    private val photos: MutableLiveData<List<Image>>,
    private val addPhotos: RecyclerView
) :
    ItemTouchHelper.Callback() {

    /**
     * One dp converted to pixels for the screen density; for example 1 dp is 3 px at density 3.0.
     */
    val touchSlop =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            1F,
            layout.resources.displayMetrics
        )

    /**
     * Adapter position of the touch still being classified; null when nothing is pending.
     */
    var lastViewHolderPosHandled: Int? = null

    /**
     * Twice the system long-press timeout; for example 500 ms gives 1000 ms.
     */
    val longTouchTimeout = ViewConfiguration.getLongPressTimeout() * 2

    var touchState: ItemActionState = ItemActionState.IDLE

    /**
     * The no-argument Handler binds to the looper of the constructing thread, so this callback
     * must be created on a looper thread such as the main thread.
     */
    val handler = Handler()
    /**
     * Every path that classifies the touch removes this runnable, so its body is reached only by a
     * touch held past longTouchTimeout without being classified.
     */
    val longTouchRunnable = Runnable {
        lastViewHolderPosHandled?.run {
            if (touchState == LONG_TOUCH_OR_SOMETHING_ELSE) {
                // long touch itself triggers no action
            }
        }
    }

    override fun onChildDrawOver(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder?,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        when {
            // Only an unclassified touch is examined. Once dX or dY reaches touchSlop, the pending
            // runnable is dropped, and the state becomes DRAG for a drag action state and SWIPE
            // for any other.
            touchState == LONG_TOUCH_OR_SOMETHING_ELSE -> {
                if (dX >= touchSlop || dY >= touchSlop) {
                    lastViewHolderPosHandled = null
                    handler.removeCallbacks(longTouchRunnable)

                    touchState = if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) DRAG
                    else ItemActionState.SWIPE

                    Log.d("AppLog", "decided it's not a long touch, but $touchState instead")
                }
            }
        }
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        when (actionState) {
            // Starts classifying only from IDLE. Removing the runnable before posting it keeps at
            // most one copy pending.
            ItemTouchHelper.ACTION_STATE_DRAG, ItemTouchHelper.ACTION_STATE_SWIPE -> {
                if (touchState == ItemActionState.IDLE) {
                    lastViewHolderPosHandled = viewHolder!!.adapterPosition
                    handler.removeCallbacks(longTouchRunnable)
                    touchState = LONG_TOUCH_OR_SOMETHING_ELSE
                    handler.postDelayed(longTouchRunnable, longTouchTimeout.toLong())
                }
            }
            // On release, only an unclassified touch is reset to IDLE; a DRAG or SWIPE state is
            // left as it is.
            ItemTouchHelper.ACTION_STATE_IDLE -> {
                if (touchState == LONG_TOUCH_OR_SOMETHING_ELSE)
                    touchState = IDLE
                handler.removeCallbacks(longTouchRunnable)
                lastViewHolderPosHandled = null
            }
        }
    }


    /**
     * A long press starts drags, while swiping is off, so getMovementFlags grants no swipe
     * directions.
     */
    override fun isLongPressDragEnabled(): Boolean {
        return true
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // The first real move confirms a drag, even before the slop check in onChildDrawOver.
        if (touchState == LONG_TOUCH_OR_SOMETHING_ELSE) {
            lastViewHolderPosHandled = null
            handler.removeCallbacks(longTouchRunnable)
            touchState = DRAG
        }
        // Moves across view types are refused, so photos never trade places with the add-more
        // item.
        if (viewHolder.itemViewType != target.itemViewType) {
            return false
        }

        // Move the item in place and notify the adapter
        val fromPos = viewHolder.adapterPosition
        val toPos = target.adapterPosition
        // photos.value must be a MutableList at runtime, or the cast throws ClassCastException.
        // Remove-then-insert shifts the entries between the two positions: [A, B, C] moved from 0
        // to 2 gives [B, C, A]. Editing in place skips setValue, so LiveData observers are not
        // told.
        val item = (photos.value!! as MutableList<Image>).removeAt(fromPos)
        (photos.value!! as MutableList<Image>).add(toPos, item)
        // Keeps the RecyclerView in step with the list just reordered.
        recyclerView.adapter!!.notifyItemMoved(fromPos, toPos)
        return true
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Type 1 is the one the adapter's getItemViewType returns for isAddMore entries.
        return if (viewHolder.itemViewType == 1) {
            // disable swipe and motion for the "add picture" item
            makeMovementFlags(0, 0)
        } else {
            // All four directions are allowed because the items sit in a grid.
            val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            val swipeFlags = when {
                isItemViewSwipeEnabled() -> ItemTouchHelper.START or ItemTouchHelper.END
                else -> 0
            }
            makeMovementFlags(dragFlags, swipeFlags)
        }
    }

    /**
     * Removes the swiped entry from the list in place and notifies the adapter of addPhotos, not
     * the one passed to the callback.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        if (touchState == LONG_TOUCH_OR_SOMETHING_ELSE) {
            lastViewHolderPosHandled = null
            handler.removeCallbacks(longTouchRunnable)
            touchState = DRAG
        }

        val pos = viewHolder.adapterPosition
        (photos.value!! as MutableList<Image>).removeAt(pos)
        addPhotos.adapter!!.notifyItemRemoved(pos)
    }
}
