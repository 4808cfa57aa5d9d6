package im.model.data.group;

/** A member of a chat group; the app reads no members of it. */
public class GroupMember {
}
