/*
 * Carries the list of brand and model search results parsed from the JSON "searchResults" key.
 */
package app.api.response

import app.model.BrandModelSearchResult
import com.google.gson.annotations.SerializedName

data class BrandModelSearchResultsResponse(
        @SerializedName("searchResults")
        val searchResults: List<BrandModelSearchResult>
)
