/*
 * Robolectric tests check that a barcode broadcast reaching a running MainActivity starts an
 * intent that makes a new MainActivity show the scanned data, and that the broadcast starts
 * nothing while the activity is stopped.
 */
package com.jalmetro.bcrscanningtestapp

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Returns the intent the receiver started, or null when nothing handled the broadcast.
     */
    private fun scan(data: String): Intent? {
        app.sendBroadcast(Intent(Utils.ACTION_BROADCAST_RECEIVER).putExtra(Utils.EXTRA_BARCODE_DATA, data))
        // Broadcasts are delivered on the main looper, so without idling, nextStartedActivity
        // would be read before the receiver ran.
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun scanRestartsMainActivityShowingTheData() {
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals("BCR Scanning Test", launched.supportActionBar!!.title)
        val shown = Robolectric.buildActivity(MainActivity::class.java, scan("4006381333931")).setup().get()
        assertEquals("4006381333931", shown.findViewById<TextView>(R.id.tvBarcodeData).text.toString())
    }

    @Test
    fun stopUnregistersTheReceiverOnce() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup().pause().stop()
        // A null result shows no receiver reacted after stop.
        assertNull(scan("4006381333931"))
        controller.restart().resume()
        assertNotNull(scan("4006381333931"))
        // Stops again so the stop path also runs after re-registration.
        controller.pause().stop()
    }
}
