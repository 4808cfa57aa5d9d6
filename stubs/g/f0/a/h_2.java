/*
 * Stand-in for the runtime-permission request library, which no registry serves: only the members
 * this app calls, done with the platform's own permission calls.
 */
package g.f0.a;

import android.content.Context;

import java.util.List;

/** Shows why permissions are needed, then goes on through the executor. */
public interface h_2 {
    void a(Context context, List<String> permissions, j_2 executor);
}
