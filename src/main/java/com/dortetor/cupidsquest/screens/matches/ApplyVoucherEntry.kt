package com.dortetor.cupidsquest.screens.matches

import androidx.compose.runtime.Composer
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dortetor.cupidsquest.screens.redeemvoucher.ApplyVoucherCode

internal class ApplyVoucherEntry(private val activity: MatchesActivity, private val navController: NavHostController) : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(navStack: NavBackStackEntry, composer: Composer, changed: Int) {
        // observeAsState recomposes on every state change; applyVoucherCodeState must already hold
        // a value when this composes, or !! throws NullPointerException.
        val state = activity.viewModel.applyVoucherCodeState.observeAsState().value!!
        ApplyVoucherCode(
            state,
            ApplyVoucherRedeemAction(activity),
            ApplyVoucherInvalidToast(activity),
            ApplyVoucherResetAction(activity),
            ApplyVoucherBackAction(navController)
        )
    }
}
