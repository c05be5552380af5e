/*
 * Tells the user's own profile apart from their partner's.
 */
package com.dortetor.cupidsquest.screens.main.profileScreen

enum class PROFILE {
    USER, PARTNER
}
