package app.answer.model

/**
 * Plain class, not data class, so equality compares references.
 */
class SessionInfo (
    var app: String, // The name of the app
    var appVersion: String,
    var appVersionCode: Int,
    var deviceOS: String,
    var appId: String,
    var deviceModel: String, // The model of the device
    var appSessionId: String, // The session ID for the current session
    var locale: String
)
