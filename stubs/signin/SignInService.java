/*
 * Stand-in for the sign-in service, which is not rebuilt here: when the app starts it signs in the
 * user named by the system properties app.user.token and app.user.gender (2 for female) through
 * UserManager. Without app.user.token nobody is signed in.
 */
package signin;

import lib.module.core.data.cache.UserManager;
import lib.module.core.data.entity.UserInfo;

public class SignInService {

    public static void signIn() {
        String token = System.getProperty("app.user.token", "");
        UserInfo user = null;
        if (!token.isEmpty()) {
            user = new UserInfo();
            user.realmSet$token(token);
            user.realmSet$gender(Integer.getInteger("app.user.gender", 0));
        }
        UserManager.getInstance().setUser(user);
    }
}
