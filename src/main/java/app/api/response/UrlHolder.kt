/*
 * Holds a single nullable URL string that is read from a response body.
 */
package app.api.response

class UrlHolder(val url: String?)
