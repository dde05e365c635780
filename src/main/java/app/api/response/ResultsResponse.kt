/*
 * Wraps the list of offers that Gson reads from the response's "data" key.
 */
package app.api.response

import app.model.Offer
import com.google.gson.annotations.SerializedName

class ResultsResponse(@SerializedName("data") val results: List<Offer>)
