package cricket.dreamteamcricket11.app.Models.RestApi;

import java.io.Serializable;

/** The body of POST /api/feedback/add: the query, the device and the user's text or e-mail. */
public class AppFeedback implements Serializable {
    private String query;
    private String androidId;
    private String feedback;

    public AppFeedback(String query, String androidId, String feedback) {
        this.query = query;
        this.androidId = androidId;
        this.feedback = feedback;
    }

    public String getQuery() { return query; }
    public String getAndroidId() { return androidId; }
    public String getFeedback() { return feedback; }
}
