/*
 * Builds the voucher code screen from the view model's state and passes it four callbacks: redeem,
 * invalid code toast, reset, and back.
 */
package com.dortetor.cupidsquest.screens.matches

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dortetor.cupidsquest.screens.redeemvoucher.ApplyVoucherCode

@Composable
internal fun ApplyVoucherEntry(activity: MatchesActivity, navController: NavHostController, navStack: NavBackStackEntry) {
    // The state LiveData must already hold a value, because observeAsState gives null before the
    // first emission and the !! would then throw.
    val state = activity.viewModel.applyVoucherCodeState.observeAsState().value!!
    ApplyVoucherCode(
        state,
        ApplyVoucherRedeemAction(activity),
        ApplyVoucherInvalidToast(activity),
        ApplyVoucherResetAction(activity),
        ApplyVoucherBackAction(navController)
    )
}
