/*
 * Stand-in for Firebase Auth, which no registry here serves: only the members this app calls. The
 * app never signs in to Firebase, so signing out has nothing to end.
 */
package com.google.firebase.auth

class FirebaseAuth private constructor() {

    fun signOut() = Unit

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
