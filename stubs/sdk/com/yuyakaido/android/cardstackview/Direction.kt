// Stand-in for CardStackView's swipe direction.
package com.yuyakaido.android.cardstackview

enum class Direction {
    Left, Right, Top, Bottom
}
