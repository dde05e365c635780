/*
 * Wraps one search string sent under the JSON key searchString; equality and hash depend on that
 * string alone, as the generated data class methods would.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class BrandModelSearchRequest(
   @SerializedName("searchString")
   val searchString: String
) {
   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is BrandModelSearchRequest) return false

      if (searchString != other.searchString) return false

      return true
   }

   override fun hashCode(): Int {
      return searchString.hashCode()
   }

   override fun toString(): String {
      return "BrandModelSearchRequest(searchString=$searchString)"
   }
}
