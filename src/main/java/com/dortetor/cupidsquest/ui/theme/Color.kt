/*
 * Top-level Compose colors shared across the UI screens, each written as a 32-bit ARGB literal. A
 * top byte below FF makes a color partly transparent, as with the chat, toolbar and photo
 * backgrounds.
 */
package com.dortetor.cupidsquest.ui.theme

import androidx.compose.ui.graphics.Color

val Purple200 = Color(0xFFBB86FC)
val Purple500 = Color(0xFF6200EE)
val Purple700 = Color(0xFF3700B3)
val Teal200 = Color(0xFF03DAC5)
val White = Color(0xFFFFFFFF)
val BackgroundColorOne  = Color(0xFF14DAF7)
val BackgroundColorTwo  = Color(0xFFFF1BF0)
val googleBuColor  = Color(0xFFFFFFFF)
val facebookBuColor  = Color(0xFF2C6DFF)
val EmailBuColor  = Color(0xFF14DAF7)
val phoneAuthBuColor  = Color(0xFFFF1BF0)
val VerifyBuColor  = Color(0xFF2CB9F1)
val CancelBuColor  = Color(0xFFFF1BF0)
/**
 * The lowercase aliases would get the same JVM getter names as VerifyBuColor and CancelBuColor, so
 * JvmName renames them to avoid a platform declaration clash.
 */
@get:JvmName("getVerifyBuColorLowerCase") val verifyBuColor = VerifyBuColor
@get:JvmName("getCancelBuColorLowerCase") val cancelBuColor = CancelBuColor
val NextBuColor  = Color(0xFF2CB9F1)
val distanceRangeColor  = Color(0xD34E4E4E)
val distanceRangeCircleColor  = Color(0xD3D5D5D5)
val backgroundPhotos  = Color(0xBF747474)
val takePhotosBuColor  = Color(0xFF4406D1)
val profileItemBackground  = Color(0xFFECECEC)
val chatColor  = Color(0x59000000)
val ChatEnterColor  = Color(0xED2B2B2B)
val breakButtonColor  = Color(0xB7332E2E)
val ChatTimeColorSend  = Color(0x5CFFFFFF)
val ChatTimeColorReceive  = Color(0x5C000000)
val earnCoinBuGradiantOne  = Color(0xFFDA9E33)
val earnCoinBuGradiantTwo  = Color(0xFFF0C828)
val ToolbarColor  = Color(0x59000000)
val themeHeadingColor  = Color(0x79733BD6)
val cancelPopupColor  = Color(0xFFC6161E)
val reportBorderColor  = Color(0xFF2CB9F1)
val reportSubTextColor  = Color(0xFF9D9D9D)
val reportBackground  = Color(0xFFF8F8F8)
