package im.model.data;

/** A chat group's info; the app reads no members of it. */
public class GroupInfo {
}
