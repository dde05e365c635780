/*
 * Wraps the AboutUs that Gson reads from the "data" key; null when absent.
 */
package app.api.response

import app.model.AboutUs
import com.google.gson.annotations.SerializedName

data class AboutUsResponse(@SerializedName("data") val aboutUs: AboutUs?)
