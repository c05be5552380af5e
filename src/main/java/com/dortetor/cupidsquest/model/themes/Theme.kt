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
) {
    /**
     * The seeded form: ratio is the price in coins, selected marks the current theme and
     * isPremium an owned one.
     */
    constructor(
        name: String,
        colors: ArrayList<String>,
        resId: Int,
        ratio: Float,
        selected: Boolean = false,
        isPremium: Boolean = false
    ) : this(name, colors, resId, selected, isPremium, ratio)
}
