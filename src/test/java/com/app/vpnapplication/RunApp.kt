package com.app.vpnapplication

import android.app.Activity
import localserver.StubServer
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Not a test: the README's way to start the app as a user would, with the stub server running.
 * mvn -q test -Dtest=RunApp [-Dactivity=CheckIPActivity]
 */
@RunWith(RobolectricTestRunner::class)
class RunApp {
    @Test
    fun run() {
        settle() // the launch's requests (the house ads) are answered
        val name = System.getProperty("activity", "MainActivity")
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName("com.app.vpnapplication.activities.$name") as Class<Activity>
        val activity = Robolectric.buildActivity(screen).setup().get()
        settle()
        println("== ${activity.javaClass.simpleName}: ${activity.title}")
        visibleTexts(activity.window.decorView).forEach { println("  $it") }
    }

    /** Answers from the stub server arrive within a second. */
    private fun settle() {
        val end = System.currentTimeMillis() + 1000
        while (System.currentTimeMillis() < end) idle()
    }

    companion object {
        private lateinit var server: StubServer

        /** Before the application is created, so that its launch asks the stub server. */
        @BeforeClass @JvmStatic
        fun startServer() {
            server = StubServer(0).pointAppHere()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }
}
