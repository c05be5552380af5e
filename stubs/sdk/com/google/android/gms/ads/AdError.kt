// Stand-in for a Mobile Ads error.
package com.google.android.gms.ads

open class AdError(val message: String)
