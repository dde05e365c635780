/*
 * A share link and an app value from a response, both possibly null.
 */
package app.model

data class ShareLinkResponse(val shareLink: String?, val app: String?)
