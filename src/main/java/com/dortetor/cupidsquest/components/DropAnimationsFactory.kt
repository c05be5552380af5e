/*
 * Creates an empty ConstraintLayout and adds the inflated explode layout as its only child.
 */
package com.dortetor.cupidsquest.components

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dortetor.cupidsquest.R

val DropAnimationsFactory: (Context) -> ConstraintLayout = { c: Context ->
    ConstraintLayout(c).apply {
        // Inflating with a null root means the XML root's own layout params are dropped, and
        // addView applies default params instead.
        this.addView((context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater)
            .inflate(R.layout.explode, null))
    }
}
