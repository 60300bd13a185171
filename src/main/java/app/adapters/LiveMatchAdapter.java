/*
 * Shows a list of matches as cards with competition, start time, both teams' names, logos, scores
 * and overs, and a status note, with native ad rows mixed in wherever an entry is a LinearLayout.
 * getItemViewType splits ads (1) from matches (0), onCreateViewHolder inflates the matching
 * holder, and onBindViewHolder fills match cards. Each card gets an ItemClickListener of type 0,
 * which sends taps to this adapter's listener.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import ads.AdViewHolder;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchModel;
import cricket.dreamteamcricket11.app.R;
import layouts.NativeAdInflater;

import java.util.ArrayList;
import java.util.Objects;

public class LiveMatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Entries are EntityMatchModel rows or LinearLayout ad views; an entry of another class fails
     * the cast in onBindViewHolder.
     */
    public ArrayList<Object> items;
    public Context context;
    public LiveMatchListener listener;

    /**
     * Declares no methods. ItemClickListener casts the listener to MatchListAdapter.MatchClickListener, so the
     * object passed in must implement that too.
     */
    public interface LiveMatchListener {
    }

    /**
     * Copies the caller's entries into a new list, so later edits to the caller's list are not
     * seen here.
     */
    public LiveMatchAdapter(Context context, ArrayList<Object> items, LiveMatchListener listener) {
        this.items = new ArrayList<>();
        this.context = context;
        this.listener = listener;
        this.items.addAll(items);
    }

    @Override
    public int getItemCount() {
        // items is a public field that can be reassigned, so a null list counts as zero rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Any LinearLayout entry is an ad and takes type 1; everything else is treated as a match
        // (type 0).
        if (items.get(position) instanceof LinearLayout) {
            return 1;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // Ad rows are inflated through NativeAdInflater rather than the context's
            // LayoutInflater.
            View view = NativeAdInflater.inflate(parent, R.layout.native_ad_layout, parent, false);
            return new AdViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.custom_live_match_item_layout, parent, false);
            return new LiveMatchViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch here uses the holder's class rather than the view type, so any holder that is
        // not a match card goes to the ad branch.
        if (holder instanceof LiveMatchViewHolder) {
            LiveMatchViewHolder viewHolder = (LiveMatchViewHolder) holder;
            // The title joins the competition name and subtitle with a comma, so "Premier Cup" and
            // "Final" give "Premier Cup, Final". The start time uses a 12-hour clock with an AM/PM
            // marker.
            EntityMatchModel model = (EntityMatchModel) items.get(position);
            //Match Title
            viewHolder.titleView.setText(model.getCompetitionModel().getName() + ", " + model.getSubtitle());

            //Match Time
            viewHolder.timeView.setText(model.getDateStart("MMM dd, yyyy, hh:mm a"));

            //Team1
            viewHolder.team1Name.setText(model.getHomeTeam().getShortName());
            // Score and overs are shown only when the full score text is non-empty, and cleared
            // otherwise. An empty score shows "0/0", and overs "12.3" shows "12.3 Overs", or
            // "0 Overs" when empty.
            if (!model.getHomeTeam().getScoresFull().isEmpty()) {
                viewHolder.team1Score.setText(model.getHomeTeam().getScores().isEmpty() ? "0/0" : model.getHomeTeam().getScores());
                viewHolder.team1Over.setText(model.getHomeTeam().getOvers().isEmpty() ? "0 Overs" : model.getHomeTeam().getOvers() + " Overs");
            } else {
                viewHolder.team1Score.setText("");
                viewHolder.team1Over.setText("");
            }
            // Picasso rejects an empty path, so an empty logo URL falls back to the bundled logo,
            // and the row's earlier load is cancelled.
            if (model.getHomeTeam().getLogoUrl().length() > 0) {
                Picasso.get().load(model.getHomeTeam().getLogoUrl()).into(viewHolder.team1Logo, null);
            } else {
                Picasso.get().cancelRequest(viewHolder.team1Logo);
                viewHolder.team1Logo.setImageResource(R.drawable.img_logo);
            }

            //Team2
            viewHolder.team2Name.setText(model.getAwayTeam().getShortName());
            // The away team follows the home team's rules for score, overs and logo.
            if (!model.getAwayTeam().getScoresFull().isEmpty()) {
                viewHolder.team2Score.setText(model.getAwayTeam().getScores().isEmpty() ? "0/0" : model.getAwayTeam().getScores());
                viewHolder.team2Over.setText(model.getAwayTeam().getOvers().isEmpty() ? "0 Overs" : model.getAwayTeam().getOvers() + " Overs");
            } else {
                viewHolder.team2Score.setText("");
                viewHolder.team2Over.setText("");
            }
            if (model.getAwayTeam().getLogoUrl().length() > 0) {
                Picasso.get().load(model.getAwayTeam().getLogoUrl()).into(viewHolder.team2Logo, null);
            } else {
                Picasso.get().cancelRequest(viewHolder.team2Logo);
                viewHolder.team2Logo.setImageResource(R.drawable.img_logo);
            }

            //Match Description
            viewHolder.descriptionView.setText(model.getStatusNote());

            //Item Click
            viewHolder.itemView.setOnClickListener(new ItemClickListener(this, model));
        } else {
            // The cast throws if a holder other than an ad holder reaches this branch, and nothing
            // from items is bound to the ad row.
            Objects.requireNonNull((AdViewHolder) holder);
        }
    }

    /**
     * Holds every view of a match card, looked up once per inflated row so each bind only sets
     * values.
     */
    public class LiveMatchViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView, timeView, team1Score, team1Over, team1Name, team2Score, team2Over, team2Name, descriptionView;
        public ImageView team1Logo, team2Logo;

        public LiveMatchViewHolder(@NonNull View view) {
            super(view);

            //Match Title
            titleView = view.findViewById(R.id.CustomLiveMatch_tvMatchTitle);

            //Match Time
            timeView = view.findViewById(R.id.CustomLiveMatch_tvMatchTime);

            //Team1
            team1Logo = view.findViewById(R.id.CustomLiveMatch_ivTeam1Icon);
            team1Score = view.findViewById(R.id.CustomLiveMatch_tvTeam1Score);
            team1Over = view.findViewById(R.id.CustomLiveMatch_tvTeam1Over);
            team1Name = view.findViewById(R.id.CustomLiveMatch_tvTeam1IName);

            //Team2
            team2Score = view.findViewById(R.id.CustomLiveMatch_tvTeam2Score);
            team2Logo = view.findViewById(R.id.CustomLiveMatch_ivTeam2Icon);
            team2Over = view.findViewById(R.id.CustomLiveMatch_tvTeam2Over);
            team2Name = view.findViewById(R.id.CustomLiveMatch_tvTeam2Name);

            //Match Description
            descriptionView = view.findViewById(R.id.CustomLiveMatch_tvDescription);
        }
    }
}
