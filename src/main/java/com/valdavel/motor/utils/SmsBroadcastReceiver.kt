/*
 * Receives SMS Retriever broadcasts and passes the result to one registered Listener. On success
 * it forwards the user-consent intent, and on timeout it tells the listener to stop waiting. Other
 * actions and status codes are ignored, and when no listener is set the broadcast is dropped.
 */
package com.valdavel.motor.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsBroadcastReceiver : BroadcastReceiver() {
    private var listener: Listener? = null

    interface Listener {
        fun onConsentIntent(intent: Intent)
        fun onTimeout()
    }

    /**
     * Call this when the owner goes away so later broadcasts do not reach a listener that is no
     * longer in use.
     */
    fun clearListener() {
        listener = null
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status?
            val statusCode = status?.statusCode
            if (statusCode == CommonStatusCodes.SUCCESS) {
                // Get the consent intent to launch
                val consentIntent = extras?.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                // If a successful status arrives without a consent intent extra, no callback is
                // made.
                if (consentIntent != null) {
                    listener?.onConsentIntent(consentIntent)
                }
            } else if (statusCode == CommonStatusCodes.TIMEOUT) {
                // Timed out, notify the listener
                listener?.onTimeout()
            }
        }
    }
}
