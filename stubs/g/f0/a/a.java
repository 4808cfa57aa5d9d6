/*
 * Stand-in for the runtime-permission request library, which no registry serves: only the members
 * this app calls, done with the platform's own permission calls.
 */
package g.f0.a;

import java.util.List;

/** An action given the permissions it concerns: granted ones, or denied ones. */
public interface a {
    void a(List<String> permissions);
}
