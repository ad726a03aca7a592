/*
 * Turns a matching barcode broadcast into a fresh launch of MainActivity that carries the scanned
 * text, so each scan is shown through onCreate rather than by updating a running view.
 */
package com.jalmetro.bcrscanningtestapp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.jalmetro.bcrscanningtestapp.Utils.ACTION_BROADCAST_RECEIVER
import com.jalmetro.bcrscanningtestapp.Utils.EXTRA_BARCODE_DATA
import com.jalmetro.bcrscanningtestapp.Utils.TAG_APP_BROADCAST

class AppBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d(TAG_APP_BROADCAST, "onReceive: >>> ${intent?.action} ")
        if (ACTION_BROADCAST_RECEIVER == intent?.action) {
            val barcodeData = intent.getStringExtra(EXTRA_BARCODE_DATA)
            Log.e(TAG_APP_BROADCAST, "onReceive: >>> received data >>>> $barcodeData")

            val intentTarget = Intent(context, MainActivity::class.java)
            intentTarget.putExtra("barcodeData", barcodeData)
            // NEW_TASK is needed because the context may not be an activity; CLEAR_TASK finishes
            // the existing task, so the old screen is replaced.
            intentTarget.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            context?.startActivity(intentTarget)
        }
    }
}
