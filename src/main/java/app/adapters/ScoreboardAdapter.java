/*
 * RecyclerView adapter that lists one section of a cricket scoreboard, every row in the same
 * layout. The viewType fixed at construction picks batting rows, bowling rows (2) or
 * fall-of-wicket rows (3), and both onCreateViewHolder and onBindViewHolder branch on it, so the
 * holder created matches the cast made when binding. Each holder finds its views once and fills
 * them from an EntityPlayerScoreModel in populate.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cricket.dreamteamcricket11.app.Models.EntitySports.EntityPlayerScoreModel;
import cricket.dreamteamcricket11.app.R;

import java.util.ArrayList;

public class ScoreboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public Context context;
    public ArrayList<EntityPlayerScoreModel> items = new ArrayList<>();

    /**
     * Row kind for the whole list: 3 fall of wicket, 2 bowler, any other value batsman.
     */
    public int viewType = 0;

    @Override
    public int getItemCount() {
        // Zero when the list has been set to null from outside.
        return items == null ? 0 : items.size();
    }

    public ScoreboardAdapter(Context context, ArrayList<EntityPlayerScoreModel> items, int viewType) {
        this.context = context;
        this.viewType = viewType;
        // Copies the elements into the adapter's own list; a null list fails here.
        this.items.addAll(items);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The field, not the viewType argument, decides the layout; getItemViewType is not
        // overridden, so that argument is always 0.
        if (this.viewType == 3) {
            return new FallOfWicketViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_scoreboard_fall_of_wicket_view, parent, false));
        }
        if (this.viewType == 2) {
            return new BowlerViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_scoreboard_bowler_view, parent, false));
        }
        return new BatsmanViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_scoreboard_batsman_view, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Must branch exactly as onCreateViewHolder does, or the casts below throw
        // ClassCastException.
        if (this.viewType == 3) {
            ((FallOfWicketViewHolder) holder).populate(items.get(position));
        } else if (this.viewType == 2) {
            ((BowlerViewHolder) holder).populate(items.get(position));
        } else {
            ((BatsmanViewHolder) holder).populate(items.get(position));
        }
    }


    /**
     * Batting row: name, dismissal, runs, balls faced, fours, sixes and strike rate.
     */
    public class BatsmanViewHolder extends RecyclerView.ViewHolder {

        public TextView batsmanName, wicketStatus, runs, ballsFaced, fours, sixes, strikeRate;

        public BatsmanViewHolder(View itemView) {
            super(itemView);
            batsmanName = itemView.findViewById(R.id.CustomScoreboardBatsmanView_tvBatsmanName);
            wicketStatus = itemView.findViewById(R.id.CustomScoreboardBatsmanView_tvWicketStatus);
            runs = itemView.findViewById(R.id.CustomScoreboardBatsmanView_tvRuns);
            ballsFaced = itemView.findViewById(R.id.CustomScoreboardBatsmanView_tvBallFaced);
            fours = itemView.findViewById(R.id.CustomScoreboardBatsmanView_tvFours);
            sixes = itemView.findViewById(R.id.CustomScoreboardBatsmanView_tvSixs);
            strikeRate = itemView.findViewById(R.id.CustomScoreboardBatsmanView_tvStrikeRate);
        }

        /**
         * Sets every field on each bind, so a recycled row keeps nothing from its last player.
         */
        void populate(EntityPlayerScoreModel item) {
            batsmanName.setText(item.getName());
            wicketStatus.setText(item.getHowOut());
            runs.setText(item.getRuns());
            ballsFaced.setText(item.getBallsFaced());
            fours.setText(item.getFours());
            sixes.setText(item.getSixes());
            strikeRate.setText(item.getStrikeRate());

            // The dismissal shows only for a batsman who is out: an empty value, or "Not out" in
            // any case such as "NOT OUT", hides it.
            wicketStatus.setVisibility((!item.getHowOut().isEmpty() && !item.getHowOut().equalsIgnoreCase("Not out")) ? View.VISIBLE : View.GONE);

        }
    }

    /**
     * Bowling row: name, overs, maidens, runs conceded, wickets and economy.
     */
    public class BowlerViewHolder extends RecyclerView.ViewHolder {

        public TextView bowlerName, overs, maidens, runsConceded, wickets, economy;


        public BowlerViewHolder(View itemView) {
            super(itemView);
            bowlerName = itemView.findViewById(R.id.CustomScoreboardBowlerView_tvBowlerName);
            overs = itemView.findViewById(R.id.CustomScoreboardBowlerView_tvOvers);
            maidens = itemView.findViewById(R.id.CustomScoreboardBowlerView_tvMaidens);
            runsConceded = itemView.findViewById(R.id.CustomScoreboardBowlerView_tvRunsConceded);
            wickets = itemView.findViewById(R.id.CustomScoreboardBowlerView_tvWickets);
            economy = itemView.findViewById(R.id.CustomScoreboardBowlerView_tvEconomy);
        }

        void populate(EntityPlayerScoreModel item) {
            bowlerName.setText(item.getName());
            overs.setText(item.getOvers());
            maidens.setText(item.getMaidens());
            runsConceded.setText(item.getRunsConceded());
            wickets.setText(item.getWickets());
            economy.setText(item.getEconomy());
        }
    }

    /**
     * Fall-of-wicket row: the dismissed player with the score and overs when the wicket fell.
     */
    public class FallOfWicketViewHolder extends RecyclerView.ViewHolder {

        public TextView wicketName, score, overs;

        public FallOfWicketViewHolder(View itemView) {
            super(itemView);
            wicketName = itemView.findViewById(R.id.CustomScoreboardFallOfWicketView_tvWicketName);
            score = itemView.findViewById(R.id.CustomScoreboardFallOfWicketView_tvScore);
            overs = itemView.findViewById(R.id.CustomScoreboardFallOfWicketView_tvOvers);

        }

        void populate(EntityPlayerScoreModel item) {
            wicketName.setText(item.getName());
            score.setText(item.getScoreAtDismissal());
            overs.setText(item.getOversAtDismissal());
        }
    }


}
