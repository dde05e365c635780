/*
 * Routing choices parsed by Gson; toString gives names such as smart_route.
 */
package app.model

import com.google.gson.annotations.SerializedName

enum class RoutingOption {
    @SerializedName("smart-route") SMART_ROUTE,
    @SerializedName("tabby") TABBY;

    override fun toString() = super.toString().lowercase()
}
