package com.dortetor.cupidsquest.model.themes

import java.util.ArrayList

/**
 * currentTheme and purchased default to false when omitted; colors is a mutable ArrayList.
 */
data class Theme(
    val name: String,
    val colors: ArrayList<String>,
    val resId: Int,
    val currentTheme: Boolean = false,
    val purchased: Boolean = false,
    val coin: Float
)
