/*
 * Parcelable holder for a toast's title, subtitle and drawable resource id.
 */
package app.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomToastObject(val toastTitle: String, val toastSubtitle: String, val drawableId: Int) : Parcelable
