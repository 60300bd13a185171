/*
 * Feeds a RecyclerView with a mixed list where LinearLayout entries are ad views and
 * EntityMatchModel entries are matches. getItemViewType sorts each position into ad (1), live
 * match (2) or other match (0). onCreateViewHolder inflates the layout for that number, and
 * onBindViewHolder fills the holder by its class, so the three numbers must stay in step across
 * both methods. Standard rows show scores for status 2 and a one-second countdown for status 1,
 * with the timer kept in the holder so a rebind can cancel it. Live rows show scores, the status
 * note and, if enabled at construction, a live tag.
 */
package app.adapters;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import ads.AdViewHolder;
import ads.CountdownTimerView;
import app.base.DateUtils;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchModel;
import cricket.dreamteamcricket11.app.R;

import java.util.ArrayList;

/**
 * RecyclerView adapter for Matches.
 * As more view-types are added, mappings from
 * getItemViewType(int position) -> RecyclerView.ViewHolder
 * need to be extended.
 *
 */
public class MatchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    //--Properties
    public Context context;
    /**
     * The adapter's own list; the constructors copy the caller's entries into it, so later changes
     * to the caller's list are not seen here. Holds LinearLayout ad views and EntityMatchModel
     * matches, since getItemViewType casts every non-LinearLayout entry to EntityMatchModel.
     */
    public ArrayList<Object> items=new ArrayList<>();

    /**
     * Read only when binding live rows, where false sets the live tag to GONE. Only the
     * four-argument constructor changes it.
     */
    public boolean liveTagVisible=false;

    public MatchClickListener listener;

    //--Constructors

    public MatchListAdapter(Context mContext, ArrayList<Object> mData, MatchClickListener _listener)
    {
        // Leaves liveTagVisible at false, so live rows built through this constructor hide their
        // tag. A null mData makes addAll throw NullPointerException.
        context=mContext;
        listener=_listener;
        items.addAll(mData);
    }

    /**
     * Same as the three-argument form, but also decides whether live rows show their tag.
     */
    public MatchListAdapter(Context mContext,boolean enableLiveTag, ArrayList<Object> mData, MatchClickListener _listener)
    {
        context=mContext;
        liveTagVisible=enableLiveTag;
        listener=_listener;
        items.addAll(mData);
    }

    //--Adapter methods

    @Override
	public int getItemCount()
	{
        // Ads and matches are counted alike, so an adapter position indexes straight into items.
        return items==null?0:items.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // Ad entries are the LinearLayout views themselves, stored in items next to the match
        // models.
        if(items.get(position) instanceof LinearLayout){
            //ADS-VIEW
            return 1;
        }else {
            // Any entry that is not a LinearLayout must be an EntityMatchModel, or this cast
            // throws ClassCastException.
            EntityMatchModel model=(EntityMatchModel)items.get(position);
            // Example: a live match at some position gets type 2 and
            // custom_live_match_item_layout, while a match that is not live gets type 0 and
            // custom_match_item_layout.
            if (model.isLive())
                return 2;
            else
                return 0;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // viewType comes from getItemViewType: 1 is an ad, 2 a live match, and any other value the
        // standard match row.
        if(viewType==1){
            // The ad layout is inflated with the parent's context; the match layouts use the
            // context given to the constructor.
            View adsLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_layout, parent, false);
            return new AdViewHolder(adsLayout);
        }else if(viewType==2){
            View view = LayoutInflater.from(context).inflate(R.layout.custom_live_match_item_layout,parent,false);
            return new LiveMatchViewHolder(view);
        }else {
            View view = LayoutInflater.from(context).inflate(R.layout.custom_match_item_layout, parent, false);
            return new MatchViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        // Dispatch is by holder class, not by viewType, so each branch relies on
        // onCreateViewHolder having built the right holder for this position's type.
        if(holder instanceof MatchViewHolder) {
            MatchViewHolder matchView = (MatchViewHolder) holder;
            EntityMatchModel data = (EntityMatchModel) items.get(position);

            // Example: shortName "IND vs AUS" and subtitle "3rd ODI" show as "IND vs AUS, 3rd
            // ODI".
            matchView.title.setText(data.getShortName() + ", " + data.getSubtitle());

            //Match Time
            matchView.time.setText(data.getDateStart("MMM dd, yyyy, hh:mm a"));

            //First Team
            matchView.team1Name.setText(data.getHomeTeam().getShortName());

            //Load using Picasso
            if (data.getHomeTeam().getLogoUrl().length() > 0) {
                // The load is tied to the view, so it replaces the row's earlier load and the
                // view stays empty until it arrives. Only a successful load shows the view.
                Picasso.get()
                        .load(data.getHomeTeam().getLogoUrl())
                        .into(matchView.team1Logo, new Callback() {
                            @Override
                            public void onSuccess() {
                                matchView.team1Logo.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onError(Exception e) {
                            }
                        });
            }else{
                // An empty logo URL cancels the row's earlier load and shows the bundled img_logo.
                matchView.team1Logo.setVisibility(View.VISIBLE);
                Picasso.get().cancelRequest(matchView.team1Logo);
                matchView.team1Logo.setImageResource(R.drawable.img_logo);
            }

            // Holders are recycled. The previous timer must be stopped before the row is bound
            // again, or it keeps writing into the same description view.
            if(matchView.countDownTimer!=null)
                matchView.countDownTimer.cancel();

            // Status 2 fills scores, overs and the status note. Status 1 clears scores and overs
            // and starts a countdown. Any other status changes neither, so those views keep their
            // earlier text.
            if(data.getStatus()==2) {
                // Scores and overs come straight from the team models, and overs get a suffix, so
                // 45.2 shows as "45.2 Overs".
                matchView.team1Score.setText(data.getHomeTeam().getScores());
                matchView.team1Overs.setText(data.getHomeTeam().getOvers() + " Overs");

                //Second Team
                matchView.team2Score.setText(data.getAwayTeam().getScores());
                matchView.team2Overs.setText(data.getAwayTeam().getOvers() + " Overs");
                // For status 2, description holds the status note; status 1 rows use the same view
                // for the countdown instead.
                matchView.description.setText(data.getStatusNote());
            }else if(data.getStatus()==1){
                // Cleared so that a recycled holder that last showed a status-2 row does not keep
                // that match's scores.
                matchView.team1Score.setText("");
                matchView.team1Overs.setText("");
                matchView.team2Score.setText("");
                matchView.team2Overs.setText("");

                // The start is parsed back from the time view's text, so this pattern must match
                // the one used when that text was set just above. Example: a start 90 minutes
                // ahead gives diff = 5,400,000 ms, and a start already passed gives a negative
                // diff.
                long diff= DateUtils.parseDate(matchView.time.getText().toString(), "MMM dd, yyyy, hh:mm a").getTime()-System.currentTimeMillis();
                // Ticks every 1000 ms and writes into description; it is stored on the holder so
                // the next bind of this holder can cancel it.
                matchView.countDownTimer=new CountdownTimerView(diff,1000,matchView.description);
                matchView.countDownTimer.start();
            }

            // Only status 2 reads "Completed"; status 1 and every other value read "Upcoming".
            matchView.status.setText(data.getStatus() == 2 ? "Completed" : "Upcoming");

            //Second Team
            matchView.team2Name.setText(data.getAwayTeam().getShortName());

            //Load using Picasso
            if (data.getAwayTeam().getLogoUrl().length() > 0) {
                // The away logo follows the same rules as the home logo: a Picasso load bound to
                // team2Logo when a URL exists, otherwise a cancelled load and img_logo.
                Picasso.get()
                        .load(data.getAwayTeam().getLogoUrl())
                        .into(matchView.team2Logo, new Callback() {
                            @Override
                            public void onSuccess() {
                                matchView.team2Logo.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onError(Exception e) {
                            }
                        });
            } else{
                matchView.team2Logo.setVisibility(View.VISIBLE);
                Picasso.get().cancelRequest(matchView.team2Logo);
                matchView.team2Logo.setImageResource(R.drawable.img_logo);
            }

            //Item Click Event
            matchView.itemView.setOnClickListener(new MatchRowClickListener(this,data,0));
        }else if(holder instanceof LiveMatchViewHolder) {
            // Live rows have no status branch and no timer: scores, overs and the status note are
            // set on every bind.
            LiveMatchViewHolder matchView = (LiveMatchViewHolder) holder;
            EntityMatchModel data = (EntityMatchModel) items.get(position);

            // Live rows show only the short name, without the subtitle that standard rows add.
            matchView.title.setText(data.getShortName());

            //Match Time
            matchView.time.setText(data.getDateStart("MMM dd, yyyy, hh:mm a"));

            //Live tag
            matchView.liveTag.setVisibility(liveTagVisible?View.VISIBLE:View.GONE);

            //First Team
            matchView.team1Name.setText(data.getHomeTeam().getShortName());
            matchView.team1Score.setText(data.getHomeTeam().getScores());
            matchView.team1Overs.setText(data.getHomeTeam().getOvers() + " Overs");

            // A load starts only for a non-empty URL. With no callback, nothing here changes the
            // logo's visibility, which stays as the layout sets it.
            if (data.getHomeTeam().getLogoUrl().length() > 0)
                Picasso.get().load(data.getHomeTeam().getLogoUrl()).into(matchView.team1Logo, null);

            //Second Team
            matchView.team2Name.setText(data.getAwayTeam().getShortName());
            matchView.team2Score.setText(data.getAwayTeam().getScores());
            matchView.team2Overs.setText(data.getAwayTeam().getOvers() + " Overs");

            if (data.getAwayTeam().getLogoUrl().length() > 0)
                Picasso.get().load(data.getAwayTeam().getLogoUrl()).into(matchView.team2Logo, null);

            //Match Detail
            matchView.description.setText(data.getStatusNote());

            //Item Click Event
            matchView.itemView.setOnClickListener(new MatchRowClickListener(this,data,1));
        }else{
            AdViewHolder viewHolder=(AdViewHolder) holder;
        }
    }


    //--ViewHolder
    public class MatchViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView time;

        public ImageView team1Logo;
        public TextView team1Name;
        public TextView team1Score;
        public TextView team1Overs;

        public ImageView team2Logo;
        public TextView team2Name;
        public TextView team2Score;
        public TextView team2Overs;

        public TextView status;
        /**
         * Shared by the status note and the countdown timer, depending on the bound match's
         * status.
         */
        public TextView description;

        /**
         * Set only when a status-1 row is bound, and cancelled whenever the holder is bound again.
         */
        public CountDownTimer countDownTimer;

        /**
         * Looks up each child view once when the holder is created, so binds only set content. The
         * IDs belong to custom_match_item_layout.
         */
        public MatchViewHolder(View v) {
            super(v);

            title = v.findViewById(R.id.CustomMatch_tvMatchTitle);
            time = v.findViewById(R.id.CustomMatch_tvMatchTime);

            team1Logo = v.findViewById(R.id.CustomMatch_ivTeam1Icon);
            team1Score=v.findViewById(R.id.CustomMatch_tvTeam1Score);
            team1Overs=v.findViewById(R.id.CustomMatch_tvTeam1Over);
            team1Name = v.findViewById(R.id.CustomMatch_tvTeam1IName);

            team2Logo = v.findViewById(R.id.CustomMatch_ivTeam2Icon);
            team2Score=v.findViewById(R.id.CustomMatch_tvTeam2Score);
            team2Overs=v.findViewById(R.id.CustomMatch_tvTeam2Over);
            team2Name = v.findViewById(R.id.CustomMatch_tvTeam2Name);

            status = v.findViewById(R.id.CustomMatch_tvMatchStatus);
            description=v.findViewById(R.id.CustomMatch_tvDescription);
        }
    }

    /**
     * Holder for custom_live_match_item_layout. Unlike MatchViewHolder it has a live tag, but no
     * status view and no timer.
     */
    public class LiveMatchViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView time;
        public TextView description;

        /**
         * Shown or hidden on each bind from the adapter's liveTagVisible.
         */
        public ImageView liveTag;

        public ImageView team1Logo;
        public TextView team1Name;
        public TextView team1Score;
        public TextView team1Overs;

        public ImageView team2Logo;
        public TextView team2Name;
        public TextView team2Score;
        public TextView team2Overs;

        public LiveMatchViewHolder(View v) {
            super(v);

            title = v.findViewById(R.id.CustomLiveMatch_tvMatchTitle);
            time = v.findViewById(R.id.CustomLiveMatch_tvMatchTime);

            team1Logo = v.findViewById(R.id.CustomLiveMatch_ivTeam1Icon);
            team1Score=v.findViewById(R.id.CustomLiveMatch_tvTeam1Score);
            team1Overs=v.findViewById(R.id.CustomLiveMatch_tvTeam1Over);
            team1Name = v.findViewById(R.id.CustomLiveMatch_tvTeam1IName);

            team2Logo = v.findViewById(R.id.CustomLiveMatch_ivTeam2Icon);
            team2Score=v.findViewById(R.id.CustomLiveMatch_tvTeam2Score);
            team2Overs=v.findViewById(R.id.CustomLiveMatch_tvTeam2Over);
            team2Name = v.findViewById(R.id.CustomLiveMatch_tvTeam2Name);

            liveTag  = v.findViewById(R.id.CustomLiveMatch_ivLiveTag);
            description = v.findViewById(R.id.CustomLiveMatch_tvDescription);
        }
    }

    //--Interfaces
    public interface MatchClickListener {
        void onMatchClick(EntityMatchModel match);
    }
}
