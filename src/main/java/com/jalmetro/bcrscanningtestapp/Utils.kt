/*
 * Shared log tags, plus the broadcast action, category and extra key that the receiver and the
 * activity must agree on.
 */
package com.jalmetro.bcrscanningtestapp

object Utils {
    const val TAG_APP_BROADCAST = "AppBroadcastReceiver > "
    const val TAG_MAIN_ACTIVITY = "MainActivity > "
    const val TAG_LB_ACTIVITY = "LocalActivity > "
    const val ACTION_BROADCAST_RECEIVER = "com.oem.zbcr.BCRDATA"
    const val CATEGORY_BROADCAST_RECEIVER = "android.intent.category.DEFAULT"
    const val EXTRA_BARCODE_DATA = "bcr_data"
}
