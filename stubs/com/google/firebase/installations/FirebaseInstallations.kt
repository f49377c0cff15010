// Stand-in for Firebase Installations: one installation and its id.
package com.google.firebase.installations

import java.util.UUID

class FirebaseInstallations {
    @JvmField
    var id: String? = null

    companion object {
        /** Gives [installations] a new random id when it has none. */
        @JvmStatic
        fun d(installations: FirebaseInstallations) {
            if (installations.id == null) {
                installations.id = UUID.randomUUID().toString()
            }
        }
    }
}
