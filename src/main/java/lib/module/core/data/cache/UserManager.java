/*
 * Lazily created, synchronized singleton that holds the current user in memory only. getUser
 * returns null until setUser is called.
 */
package lib.module.core.data.cache;

import lib.module.core.data.entity.UserInfo;

/**
 * Keeps the signed-in user in memory.
 */
public class UserManager {
    private static UserManager instance;

    private UserInfo user;

    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }
}
