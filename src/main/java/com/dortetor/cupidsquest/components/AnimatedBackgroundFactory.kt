/*
 * Builds a ConstraintLayout with the animation-list drawable as its background and starts the
 * animation at once, with a 10 ms fade-in and a 5000 ms fade-out between frames.
 */
package com.dortetor.cupidsquest.components

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dortetor.cupidsquest.R

val AnimatedBackgroundFactory: (Context) -> ConstraintLayout = {
    ConstraintLayout(it).apply {
        background = ContextCompat.getDrawable( it,R.drawable.animation_list_theme)
        (background as AnimationDrawable).apply {
            setEnterFadeDuration(10)
            setExitFadeDuration(5000)
            start()
        }
    }
}
