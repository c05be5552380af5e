/*
 * Voucher-code outcomes for the UI; Success is the only state carrying data (a coin count), and
 * the other states are single objects.
 */
package com.dortetor.cupidsquest.utils

sealed class ApplyVoucherCodeState {
    class Success(val coins:Int) : ApplyVoucherCodeState()
    object Error : ApplyVoucherCodeState() { operator fun invoke(message: String) = this }
    object Failed : ApplyVoucherCodeState()
    object NetWorkFailed : ApplyVoucherCodeState()
    object Loading : ApplyVoucherCodeState()
    object Idle : ApplyVoucherCodeState()
}
