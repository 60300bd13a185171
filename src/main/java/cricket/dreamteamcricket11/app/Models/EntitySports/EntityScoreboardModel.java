package cricket.dreamteamcricket11.app.Models.EntitySports;

import java.io.Serializable;
import java.util.ArrayList;

/** The scorecard of one match (v2/matches/{id}/scorecard). */
public class EntityScoreboardModel implements Serializable {
    private ArrayList<EntityInningModel> innings = new ArrayList<>();
    private ArrayList<EntityPlayerModel> players = new ArrayList<>();

    public ArrayList<EntityInningModel> getInnings() {
        return innings == null ? (innings = new ArrayList<>()) : innings;
    }

    /** The player with this id, or an empty player when the list has none. */
    public EntityPlayerModel getPlayerById(int id) {
        return findPlayer(players, id);
    }

    static EntityPlayerModel findPlayer(ArrayList<EntityPlayerModel> players, int id) {
        if (players != null) {
            for (EntityPlayerModel player : players) {
                if (player.getPid() == id) return player;
            }
        }
        return new EntityPlayerModel();
    }
}
