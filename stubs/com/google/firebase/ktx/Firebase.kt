// Stand-in for Firebase's Kotlin entry point, which no registry serves here.
package com.google.firebase.ktx

object Firebase
