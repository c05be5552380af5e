/*
 * Creates a plain View whose background is a fresh GradientDrawable with default settings.
 */
package com.dortetor.cupidsquest.components

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View

val AppBackgroundViewFactory: (Context) -> View = {
    View(it).apply {
        background =  GradientDrawable()
    }
}
