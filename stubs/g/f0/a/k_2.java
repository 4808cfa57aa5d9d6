/*
 * Stand-in for the runtime-permission request library, which no registry serves: only the members
 * this app calls, done with the platform's own permission calls.
 */
package g.f0.a;

/** The settings service: execute opens the app's settings page, cancel leaves things as they are. */
public interface k_2 {
    void execute();

    void cancel();
}
