/*
 * Feeds a RecyclerView with a mixed list of LinearLayout ad views and MatchPredictionModel
 * entries. The first map to view type 1 and native_ad_layout, and everything else maps to type 0
 * and the prediction row. Each prediction row shows the title, both team names and logos, the
 * match name, time, date and location, and gets a click listener built from the adapter and its
 * model. Team logos start behind shimmer placeholders, which the Picasso callback swaps out once
 * an image arrives.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import ads.AdViewHolder;
import app.base.UiUtils;
import cricket.dreamteamcricket11.app.Models.RestApi.MatchPredictionModel;
import cricket.dreamteamcricket11.app.R;

import java.util.ArrayList;

public class MatchPredictionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public Context context;
    /**
     * The adapter's own copy of the constructor's entries. Any entry that is not a LinearLayout
     * must be a MatchPredictionModel, because onBindViewHolder casts it to one.
     */
    public ArrayList<Object> items=new ArrayList<>();

    /**
     * PredictionClickListener declares no methods, so the adapter only keeps this reference.
     */
    public PredictionClickListener listener;

    /**
     * Stores the context before any holder exists, which PredictionViewHolder needs for its corner
     * radius. A null mData makes addAll throw NullPointerException.
     */
    public MatchPredictionListAdapter(Context mContext, ArrayList<Object> mData, PredictionClickListener _listener)
    {
       this.context = mContext;
       this.listener=_listener;
       items.addAll(mData);
    }

    @Override
    public int getItemCount()
    {
        return items==null?0:items.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // Ads are the LinearLayout views themselves; every other item counts as a prediction and
        // gets type 0.
        if(items.get(position) instanceof LinearLayout){
            //ADS-VIEW
            return 1;
        }else {
            return 0;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        if(viewType==1){
            View adsLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_layout, parent, false);
            return new AdViewHolder(adsLayout);
        }else {
            // Prediction rows inflate with the stored context, while the ad row uses the parent's.
            View view = LayoutInflater.from(this.context).inflate(R.layout.custom_match_prediction_item_layout, parent, false);
            return new PredictionViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        // Branches on holder class, which matches the viewType that onCreateViewHolder received
        // for this position.
        if(holder instanceof PredictionViewHolder) {
            PredictionViewHolder predictionView = (PredictionViewHolder) holder;
            MatchPredictionModel data = (MatchPredictionModel) items.get(position);

            predictionView.title.setText(data.getMatchTitle());

            predictionView.team1Name.setText(data.getTeamLeftName());

            //Load using Picasso
            if (data.getTeamLeftLogo().length() > 0) {
                // The shimmer hides and the logo shows only in onSuccess. A failed load leaves the
                // shimmer in place, and an empty URL starts no load at all.
                Picasso.get().load(data.getTeamLeftLogo()).into(predictionView.team1Logo, new Callback() {
                    @Override
                    public void onSuccess() {
                        predictionView.team1LogoShimmer.setVisibility(View.GONE);
                        predictionView.team1Logo.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });
            }

            // matchCount shows the model's getMatchName() text as given; nothing is counted here.
            predictionView.matchCount.setText(data.getMatchName());

            predictionView.team2Name.setText(data.getTeamRightName());

            //Load using Picasso
            if (data.getTeamRightLogo().length() > 0) {
                // The right-hand logo uses the same shimmer-then-logo swap as the left one, this
                // time on team2LogoShimmer and team2Logo.
                Picasso.get().load(data.getTeamRightLogo()).into(predictionView.team2Logo, new Callback() {
                    @Override
                    public void onSuccess() {
                        predictionView.team2LogoShimmer.setVisibility(View.GONE);
                        predictionView.team2Logo.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });
            }

            // Time and date are two patterns applied to the same model. A start at 19:30 shows
            // "07:30 PM", and the date reads day-month-year with dashes.
            predictionView.time.setText(data.getMatchTime("hh:mm a"));
            predictionView.date.setText(data.getMatchDate("dd-MM-yyyy"));

            predictionView.location.setText(data.getMatchLocation());

            //Item Click Event
            predictionView.itemView.setOnClickListener(new ItemClickListener(this, data));
        }else{
            AdViewHolder viewHolder=(AdViewHolder) holder;
        }

    }

    //--ViewHolder
    public class PredictionViewHolder extends RecyclerView.ViewHolder{
        public TextView title;

        /**
         * Placeholder shown while team1Logo loads; only a successful load hides it.
         */
        public ShimmerFrameLayout team1LogoShimmer;
        public ShapeableImageView team1Logo;
        public TextView team1Name;

        public ShimmerFrameLayout team2LogoShimmer;
        public ShapeableImageView team2Logo;
        public TextView team2Name;

        public TextView matchCount;

        public TextView time;
        public TextView date;
        public TextView location;


        /**
         * Rounds the corners of both logos to 15 dp once, when the holder is created. UiUtils
         * converts the radius to pixels with the adapter's context, which this inner class reads
         * straight from the outer instance.
         */
        public PredictionViewHolder(View v)
        {
            super(v);
            title=v.findViewById(R.id.CustomMatchPrediction_tvMatchTitle);

            team1Logo=v.findViewById(R.id.CustomMatchPrediction_ivTeam1Icon);
            team1LogoShimmer=v.findViewById(R.id.CustomMatchPrediction_ivTeam1IconShimmer);
            ShapeAppearanceModel model=team1Logo.getShapeAppearanceModel().toBuilder()
                    .setAllCorners(CornerFamily.ROUNDED,UiUtils.getInstance().dpToPx(15.0f,context))
                    .build();
            team1Logo.setShapeAppearanceModel(model);

            team1Name=v.findViewById(R.id.CustomMatchPrediction_tvTeam1IName);

            team2Logo=v.findViewById(R.id.CustomMatchPrediction_ivTeam2Icon);
            team2LogoShimmer=v.findViewById(R.id.CustomMatchPrediction_ivTeam2IconShimmer);
            ShapeAppearanceModel model2=team2Logo.getShapeAppearanceModel().toBuilder()
                    .setAllCorners(CornerFamily.ROUNDED,UiUtils.getInstance().dpToPx(15.0f,context))
                    .build();
            team2Logo.setShapeAppearanceModel(model2);

            team2Name=v.findViewById(R.id.CustomMatchPrediction_tvTeam2Name);

            matchCount=v.findViewById(R.id.CustomMatchPrediction_tvMatchCount);

            time=v.findViewById(R.id.CustomMatchPrediction_tvTime);
            date=v.findViewById(R.id.CustomMatchPrediction_tvDate);

            location=v.findViewById(R.id.CustomMatchPrediction_tvLocation);
        }
    }


    //--Interfaces
    public interface PredictionClickListener {

    }
}
