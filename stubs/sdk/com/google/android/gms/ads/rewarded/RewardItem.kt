// Stand-in for the reward a rewarded ad grants.
package com.google.android.gms.ads.rewarded

class RewardItem internal constructor(val amount: Int, val type: String)
