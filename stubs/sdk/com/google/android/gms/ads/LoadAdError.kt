// Stand-in for a Mobile Ads load error.
package com.google.android.gms.ads

class LoadAdError(message: String) : AdError(message)
