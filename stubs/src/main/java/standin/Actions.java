/*
 * Part of the launcher that stands in for the host (the game server). Not the host itself: the
 * player and world actions of the launcher's input, run as the server runs them.
 */
package standin;

public final class Actions {

    private Actions() {
    }

    /** Runs an action line split into words; false when the first word is no action. */
    public static boolean run(Launcher launcher, String[] a) {
        return false;
    }
}
