package app.policy;

/**
 * Decides whether permission requests are turned off.
 */
public interface PermissionPolicy {
    boolean isDisabled();
}
