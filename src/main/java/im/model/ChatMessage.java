package im.model;

/** An incoming chat message; the app reads no members of it. */
public class ChatMessage {
}
