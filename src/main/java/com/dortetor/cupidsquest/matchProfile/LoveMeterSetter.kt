/*
 * Finds the card stack inside the given layout and passes the love meter flag to its adapter.
 */
package com.dortetor.cupidsquest.matchProfile

import androidx.constraintlayout.widget.ConstraintLayout
import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.adapters.ProfilesAdapter
import com.yuyakaido.android.cardstackview.CardStackView

internal class LoveMeterSetter(
    private val isLoveMeterEnabled: Boolean
) : (ConstraintLayout) -> Unit {
    override fun invoke(view: ConstraintLayout) {
        val cardStackView = view.findViewById<CardStackView>(R.id.card_view)!!
        // The cast throws unless the stack holds a ProfilesAdapter.
        val adapter = cardStackView.adapter as ProfilesAdapter
        adapter.setLoveMeter(isLoveMeterEnabled)
    }
}
