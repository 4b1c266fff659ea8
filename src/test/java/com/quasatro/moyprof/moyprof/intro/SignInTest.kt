package com.quasatro.moyprof.moyprof.intro

import com.quasatro.moyprof.moyprof.AppTest
import com.quasatro.moyprof.moyprof.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.PreferenceHelper

class SignInTest : AppTest() {
    @Test
    fun startSignedOutOpensLoginAndSignedInOpensMain() {
        launch(FirstScreenActivity::class.java)
        assertEquals(LoginActivity::class.java.name, nextStarted()!!.component!!.className)

        signIn("9161234501")
        launch(FirstScreenActivity::class.java)
        var next: android.content.Intent? = null
        waitFor("MainActivity") { next = nextStarted(); next != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertEquals(1, prefs.getInt(PreferenceHelper.USER_KEY, 0))
    }
}
