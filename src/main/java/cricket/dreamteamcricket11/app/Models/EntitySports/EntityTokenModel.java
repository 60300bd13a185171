package cricket.dreamteamcricket11.app.Models.EntitySports;

import java.io.Serializable;

/** The "response" of v2/auth: the access token for the other cricket-data calls. */
public class EntityTokenModel implements Serializable {
    private String token;
    private String expires;

    public String getToken() {
        return token;
    }
}
