/*
 * Holds the inflated grid item view; the adapter looks up its child views on each bind.
 */
package com.dortetor.cupidsquest.screens.questionnaire.addPhotos

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PhotoViewHolder(view: View) : RecyclerView.ViewHolder(view)
