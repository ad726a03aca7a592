/*
 * Shows the barcode text handed over in the launch intent and listens for scanner broadcasts while
 * visible. Registration happens in onStart and is undone in onStop, tracked by a flag. A broadcast
 * arriving in between makes AppBroadcastReceiver relaunch this activity with a cleared task, so
 * the new instance reads the data in onCreate.
 */
package com.jalmetro.bcrscanningtestapp

import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import com.jalmetro.bcrscanningtestapp.Utils.ACTION_BROADCAST_RECEIVER
import com.jalmetro.bcrscanningtestapp.Utils.CATEGORY_BROADCAST_RECEIVER
import com.jalmetro.bcrscanningtestapp.Utils.TAG_MAIN_ACTIVITY

import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity() {

    private lateinit var myBroadcastReceiver: AppBroadcastReceiver
    private lateinit var tvBarcodeData: TextView
    private var isReceiverRegistered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        myBroadcastReceiver = AppBroadcastReceiver()

        tvBarcodeData = findViewById(R.id.tvBarcodeData)

        // A null or missing extra leaves the layout's default text in place.
        val barcodeData = intent.extras?.get("barcodeData")
        barcodeData?.let { tvBarcodeData.text = it.toString() }
    }

    override fun onStart() {
        super.onStart()
        val intentFilter = IntentFilter()
        intentFilter.addAction(ACTION_BROADCAST_RECEIVER)
        // Broadcasts carrying any category besides DEFAULT will not match this filter.
        intentFilter.addCategory(CATEGORY_BROADCAST_RECEIVER)
        registerReceiver(myBroadcastReceiver, intentFilter)
        isReceiverRegistered = true
    }

    override fun onStop() {
        super.onStop()
        Log.d(TAG_MAIN_ACTIVITY, "onStop: ")
        // onStop can run again after a restart without a new onCreate
        if (isReceiverRegistered) {
            unregisterReceiver(myBroadcastReceiver)
            isReceiverRegistered = false
        }
    }

}
