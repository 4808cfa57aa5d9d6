/*
 * Plain holder for one call-log entry, whose fields are read and written through the realmGet$ and
 * realmSet$ accessors. avatar has only a getter, so no method of this class can set it.
 */
package lib.service.client.data.model;

/**
 * One call: the other party's avatar and nickname, date, duration, type (AUDIO or VEDIO) and
 * direction (incoming or outgoing).
 */
public class CallLogRecord {
    private String avatar;
    private String nickname;
    private String date;
    /**
     * Date and duration are kept as the strings received, with no parsing here.
     */
    private String duration;
    private String type;
    private String direction;

    public String realmGet$avatar() {
        return avatar;
    }

    public String realmGet$nickname() {
        return nickname;
    }

    public void realmSet$nickname(String nickname) {
        this.nickname = nickname;
    }

    public String realmGet$date() {
        return date;
    }

    public void realmSet$date(String date) {
        this.date = date;
    }

    public String realmGet$duration() {
        return duration;
    }

    public void realmSet$duration(String duration) {
        this.duration = duration;
    }

    public String realmGet$type() {
        return type;
    }

    public void realmSet$type(String type) {
        this.type = type;
    }

    public String realmGet$direction() {
        return direction;
    }

    public void realmSet$direction(String direction) {
        this.direction = direction;
    }
}
