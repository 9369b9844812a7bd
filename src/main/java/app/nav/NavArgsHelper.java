package app.nav;

/**
 * Message helper of the layout mapper.
 */
public final class NavArgsHelper {
    public static String buildMessage(String message, Object value) {
        return message + value;
    }
}
