/*
 * Pairs a file's URL with its thumbnail URL; either one may be null.
 */
package app.api.response

data class FileUrlInfo(val url: String?, val thumbnail: String?)
