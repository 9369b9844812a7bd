package app.settings

/**
 * The flow the topic pickers serve (written from TopicContainerFragment, its only user).
 */
object Settings {
    enum class Mode { SIGN_UP_MODE, SIGN_IN_MODE, SIGN_CHANGE_MODE, CONTENT_MODE }
}
