/*
 * Counts down timeUp milliseconds, passing the remaining time to the view model each second;
 * finishing does nothing.
 */
package com.dortetor.cupidsquest.screens.main

import android.os.CountDownTimer

class CounterTimer(
    timeUp: Long,
    private val model: MainActivityViewModel
) : CountDownTimer(timeUp, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        model.upDateTime(millisUntilFinished)
    }

    override fun onFinish() {}

}
