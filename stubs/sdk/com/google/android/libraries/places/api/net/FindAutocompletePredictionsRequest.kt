// Stand-in for a Places autocomplete request and its builder.
package com.google.android.libraries.places.api.net

import com.google.android.libraries.places.api.model.AutocompleteSessionToken

class FindAutocompletePredictionsRequest private constructor(internal val query: String) {
    class Builder internal constructor() {
        private var query = ""

        /** The stub server keeps no sessions, so the token is not sent. */
        fun setSessionToken(sessionToken: AutocompleteSessionToken?): Builder = this

        fun setQuery(query: String): Builder = apply { this.query = query }

        fun build(): FindAutocompletePredictionsRequest = FindAutocompletePredictionsRequest(query)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
