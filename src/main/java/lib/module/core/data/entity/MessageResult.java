package lib.module.core.data.entity;

/**
 * An answer that carries only a message for the user.
 */
public class MessageResult {
    public String message;
}
