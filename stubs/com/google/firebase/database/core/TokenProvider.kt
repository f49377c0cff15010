// Stand-in for Firebase Realtime Database's token provider.
package com.google.firebase.database.core

interface TokenProvider {
    interface TokenChangeListener {
        fun onTokenChange(token: String?)
    }
}
