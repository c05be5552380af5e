// Stand-in for a Facebook access token; the token text carries the account's email (Base64, URL-safe) after its last dot.
package com.facebook

class AccessToken internal constructor(val token: String) {
    override fun toString(): String = "{AccessToken token:$token}"
}
