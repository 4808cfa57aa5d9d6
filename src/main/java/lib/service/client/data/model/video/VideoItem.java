package lib.service.client.data.model.video;

/**
 * One video of the pager.
 */
public class VideoItem {
    /** The video url. */
    public String data;
}
