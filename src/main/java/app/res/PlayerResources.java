/*
 * Holds one layout id, set once by the static initializer below.
 */
package app.res;

/**
 * Layout resource ids.
 */
public final class PlayerResources {
    public static final int ayp_youtube_player;

    static {
        ayp_youtube_player = 2131820544;
    }
}
