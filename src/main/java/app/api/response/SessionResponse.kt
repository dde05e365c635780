package app.api.response

/**
 * The version check gives a new session id at each launch.
 */
data class SessionResponse(val sessionId: String?)
