package app.policy;

/**
 * Holds the installed permission policy; there is none until one is set.
 */
public class PermissionPolicyHolder {

    private static PermissionPolicy policy;

    public static PermissionPolicy get() {
        return policy;
    }

    public static void set(PermissionPolicy policy) {
        PermissionPolicyHolder.policy = policy;
    }
}
