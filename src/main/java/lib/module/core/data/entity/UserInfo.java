package lib.module.core.data.entity;

/**
 * The signed-in user: gender (2 for female) and the session token sent with requests.
 */
public class UserInfo {
    private int gender;
    private String token;

    public int realmGet$gender() {
        return gender;
    }

    public void realmSet$gender(int gender) {
        this.gender = gender;
    }

    public String realmGet$token() {
        return token;
    }

    public void realmSet$token(String token) {
        this.token = token;
    }
}
