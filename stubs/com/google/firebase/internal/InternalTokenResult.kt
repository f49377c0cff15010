// Stand-in for Firebase Auth's internal token result.
package com.google.firebase.internal

class InternalTokenResult(@JvmField val token: String?)
