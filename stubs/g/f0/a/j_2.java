/*
 * Stand-in for the runtime-permission request library, which no registry serves: only the members
 * this app calls, done with the platform's own permission calls.
 */
package g.f0.a;

/** Goes on after a rationale: execute asks for the permissions, cancel gives up (denied). */
public interface j_2 {
    void execute();

    void cancel();
}
