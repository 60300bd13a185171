/*
 * Holds one scorecard innings as parsed by Gson: its id, its short name, its totals in the nested
 * Equation, and four lists of EntityPlayerScoreModel rows. Every getter except getInningId
 * replaces null with an empty value. Text goes through EntityMatchModel.text, while objects and
 * lists get a new instance that is not stored back.
 */
package cricket.dreamteamcricket11.app.Models.EntitySports;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** One innings of a scorecard. */
public class EntityInningModel implements Serializable {
    /**
     * This is a primitive, so an absent iid reads as 0.
     */
    @SerializedName("iid")
    private int inningId;
    @SerializedName("short_name")
    private String shortName;
    /**
     * Maps the nested JSON object "equations"; its runs, wickets and overs are kept as strings.
     */
    @SerializedName("equations")
    private Equation equationModel = new Equation();
    @SerializedName("batsmen")
    private ArrayList<EntityPlayerScoreModel> batsmenList = new ArrayList<>();
    @SerializedName("bowlers")
    private ArrayList<EntityPlayerScoreModel> bowlersList = new ArrayList<>();
    @SerializedName("fows")
    private ArrayList<EntityPlayerScoreModel> fallOfWicketList = new ArrayList<>();
    @SerializedName("did_not_bat")
    private ArrayList<EntityPlayerScoreModel> didNotBat = new ArrayList<>();

    public int getInningId() { return inningId; }
    public String getShortName() { return EntityMatchModel.text(shortName); }
    /**
     * Returns a new Equation on every call when the field is null, so all its getters then yield
     * empty strings.
     */
    public Equation getEquationModel() { return equationModel == null ? new Equation() : equationModel; }
    public ArrayList<EntityPlayerScoreModel> getBatsmenList() { return list(batsmenList); }
    public ArrayList<EntityPlayerScoreModel> getBowlersList() { return list(bowlersList); }
    public ArrayList<EntityPlayerScoreModel> getFallOfWicketList() { return list(fallOfWicketList); }
    public ArrayList<EntityPlayerScoreModel> getDidNotBat() { return list(didNotBat); }

    /**
     * Shared null guard for the four lists; the substitute list is detached, so additions to it
     * are not kept.
     */
    private static ArrayList<EntityPlayerScoreModel> list(ArrayList<EntityPlayerScoreModel> l) {
        return l == null ? new ArrayList<EntityPlayerScoreModel>() : l;
    }

    /**
     * Innings totals kept as text, for example runs "150", wickets "4" and overs "20.0".
     */
    public static class Equation implements Serializable {
        private String runs;
        private String wickets;
        private String overs;

        public String getRuns() { return EntityMatchModel.text(runs); }
        public String getWickets() { return EntityMatchModel.text(wickets); }
        public String getOvers() { return EntityMatchModel.text(overs); }
    }
}
