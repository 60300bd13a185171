/*
 * Holds one notification record of the notification list. The text getters replace null with an
 * empty string, and the completion time is reformatted from the server pattern to day, month, year
 * and 12-hour time.
 */
package cricket.dreamteamcricket11.app.Models.RestApi;

import java.io.Serializable;

/** A sent notification: heading, HTML content, time, picture and its target ("news", "stories", "videos"). */
public class OneSignalNotificationModel implements Serializable {
    private String headings;
    private String contents;
    private String completedAt;
    private String bigPicture;
    private String data;

    public String getHeadings() { return headings == null ? "" : headings; }
    public String getContents() { return contents == null ? "" : contents; }
    public String getCompletedAt() { return NewsModel.display(completedAt, "dd MMM yyyy, hh:mm a"); }
    public String getBigPicture() { return bigPicture == null ? "" : bigPicture; }
    /**
     * Target name of the notification; NotificationHandler reads the same "data" key from a push's
     * additional data.
     */
    public String getData() { return data == null ? "" : data; }
}
