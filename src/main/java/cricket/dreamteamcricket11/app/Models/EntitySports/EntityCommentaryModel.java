/*
 * Gson data holder for one commentary item. Each text getter passes its field through
 * EntityMatchModel.text, so a value the JSON leaves out comes back as an empty string rather than
 * null. The two player lists fall back to a new empty list when the parsed value is null.
 */
package cricket.dreamteamcricket11.app.Models.EntitySports;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** One commentary entry of the live feed: a ball, a wicket or an over-end summary. */
public class EntityCommentaryModel implements Serializable {
    private String event;
    private String over;
    private String ball;
    private String score;
    private String commentary;
    @SerializedName("how_out")
    private String howOut;
    /**
     * This initialiser covers objects built directly and keys the JSON leaves out; an explicit
     * JSON null still overwrites it, which is why the getters check.
     */
    private ArrayList<EntityPlayerModel> bats = new ArrayList<>();
    private ArrayList<EntityPlayerModel> bowls = new ArrayList<>();

    public String getEvent() { return EntityMatchModel.text(event); }
    public String getOver() { return EntityMatchModel.text(over); }
    public String getBall() { return EntityMatchModel.text(ball); }
    public String getScore() { return EntityMatchModel.text(score); }
    public String getCommentary() { return EntityMatchModel.text(commentary); }
    public String getHowOut() { return EntityMatchModel.text(howOut); }

    public ArrayList<EntityPlayerModel> getBats() {
        // The substitute empty list is not stored back, so anything added to it is lost.
        return bats == null ? new ArrayList<EntityPlayerModel>() : bats;
    }

    public ArrayList<EntityPlayerModel> getBowls() {
        return bowls == null ? new ArrayList<EntityPlayerModel>() : bowls;
    }
}
