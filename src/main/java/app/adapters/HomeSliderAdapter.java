/*
 * Pager adapter for a home-screen slider whose pages are image banners or match cards, chosen by
 * each item's class. instantiateItem builds a fresh page through getView and adds it to the
 * container; destroyItem cancels any countdown kept as the page's tag and removes the page. Banner
 * pages show a shimmer until Picasso delivers the image through a BannerImageCallback. Match pages
 * show scores for a match with status 3, or else a ticking countdown to the start time.
 */
package app.adapters;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.squareup.picasso.Picasso;

import ads.CountdownTimerView;
import app.base.DateUtils;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchModel;
import cricket.dreamteamcricket11.app.Models.RestApi.CategoryMasterModel;
import cricket.dreamteamcricket11.app.R;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.Date;

public class HomeSliderAdapter extends PagerAdapter {
    public Context context;
    /**
     * Own copy of the constructor's list; pages are built by position from it, so it may hold only
     * CategoryMasterModel and EntityMatchModel objects.
     */
    public ArrayList<Object> items = new ArrayList<>();
    public HomeSliderListener listener;

    /**
     * Each upcoming-match page built replaces this reference, so it holds only the last countdown
     * started. Each page's own countdown is its tag, cancelled when the page is destroyed.
     */
    public CountDownTimer countDownTimer;

    public LayoutInflater inflater;

    public HomeSliderAdapter(ArrayList<Object> items, Context context, HomeSliderListener listener) {
        this.listener = listener;
        this.context = context;
        // Fetched once from the context and reused for every page.
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Copies the elements, so later changes to the caller's list do not change the pages; a
        // null list fails here.
        this.items.addAll(items);
    }

    @Override
    public int getCount() {
        // Zero when the list reference has been set to null from outside.
        return items == null ? 0 : items.size();
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Nothing is recycled: each page is inflated anew.
        View view = getView(position, null, container);
        container.addView(view);
        // The page view itself is the key the pager keeps, which is why isViewFromObject compares
        // by identity.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // An upcoming-match page keeps its countdown as its tag; it stops with the page.
        if (((View) object).getTag() instanceof CountDownTimer) {
            ((CountDownTimer) ((View) object).getTag()).cancel();
        }
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public View getView(int position, View convertView, ViewGroup container) {
        View view;
        // The item's class picks the layout: a CategoryMasterModel is a banner and anything else
        // is cast to EntityMatchModel, so a third type throws ClassCastException.
        if (items.get(position) instanceof CategoryMasterModel) {
            view = inflater.inflate(R.layout.custom_banner, container, false);
            final BannerViewHolder bannerViewHolder = new BannerViewHolder(view);
            CategoryMasterModel item = (CategoryMasterModel) items.get(position);
            // Image hidden and shimmer shown until the bitmap arrives in
            // BannerImageCallback.onBitmapLoaded.
            bannerViewHolder.bannerImage.setVisibility(View.GONE);
            bannerViewHolder.shimmerLayout.setVisibility(View.VISIBLE);

            // An empty image address skips loading and only stops the shimmer, so the page stays a
            // still placeholder.
            if (item.getCategoryImage().length() > 0) {

                Picasso.get().load(item.getCategoryImage()).into(bannerViewHolder.bannerImage, null);

                // show The Image. Picasso keeps a target only weakly, so the page keeps it as
                // its tag until the image arrives.
                BannerImageCallback bannerImageCallback = new BannerImageCallback(bannerViewHolder, bannerViewHolder);
                view.setTag(bannerImageCallback);
                Picasso.get().load(item.getCategoryImage())
                        .into(bannerImageCallback);

            } else {
                bannerViewHolder.shimmerLayout.stopShimmer();
            }
            view.setOnClickListener(new ItemClickListener(bannerViewHolder, item));
        } else {
            EntityMatchModel item = (EntityMatchModel) items.get(position);
            view = inflater.inflate(R.layout.custom_slider_match, container, false);
            MatchViewHolder holder = new MatchViewHolder(view);


            // Joins the competition name and the subtitle with a comma and a space.
            holder.matchTitle.setText(item.getCompetitionModel().getName() + ", " + item.getSubtitle());
            // Uses the same pattern that the countdown later parses back from this text.
            holder.matchTime.setText(item.getDateStart("MMM dd, yyyy, hh:mm a"));
            holder.team1Name.setText(item.getHomeTeam().getShortName());
            // A team with no logo address gets the bundled img_logo drawable; the away team below
            // follows the same rule.
            if (item.getHomeTeam().getLogoUrl().length() > 0) {
                Picasso.get().load(item.getHomeTeam().getLogoUrl()).into(holder.team1Logo, null);
            } else {
                holder.team1Logo.setImageResource(R.drawable.img_logo);
            }
            holder.team2Name.setText(item.getAwayTeam().getShortName());
            if (item.getAwayTeam().getLogoUrl().length() > 0) {
                Picasso.get().load(item.getAwayTeam().getLogoUrl()).into(holder.team2Logo, null);
            } else {
                holder.team2Logo.setImageResource(R.drawable.img_logo);
            }

            // Status 3 means live: it reads "Live" in colorPrimary, while every other status reads
            // "Upcoming" in colorText2.
            holder.matchStatus.setText(item.getStatus() == 3 ? "Live" : "Upcoming");
            holder.matchStatus.setTextColor(item.getStatus() == 3 ? context.getResources().getColor(R.color.colorPrimary) : context.getResources().getColor(R.color.colorText2));

            if (item.getStatus() == 3) {
                holder.description.setText(item.getStatusNote());
                // A team's score views are filled only when its full score text is non-empty; then
                // an empty score shows "0/0", empty overs show "0 Overs", and overs "12.3" show
                // "12.3 Overs".
                if (!item.getHomeTeam().getScoresFull().isEmpty()) {
                    holder.team1Score.setText(!item.getHomeTeam().getScores().isEmpty() ? item.getHomeTeam().getScores() : "0/0");
                    holder.team1Overs.setText(!item.getHomeTeam().getOvers().isEmpty() ? item.getHomeTeam().getOvers() + " Overs" : "0 Overs");

                }
                if (!item.getAwayTeam().getScoresFull().isEmpty()) {
                    holder.team2Score.setText(!item.getAwayTeam().getScores().isEmpty() ? item.getAwayTeam().getScores() : "0/0");
                    holder.team2Overs.setText(!item.getAwayTeam().getOvers().isEmpty() ? item.getAwayTeam().getOvers() + " Overs" : "0 Overs");
                }
            } else {
                // The start is read back from the displayed text, so it has minute precision; the
                // remaining time is start minus now, negative once the start has passed.
                Date selectedDate = DateUtils.parseDate(holder.matchTime.getText().toString(), "MMM dd, yyyy, hh:mm a");
                long resultDate = selectedDate.getTime();
                long currentMillis = System.currentTimeMillis();
                long diffTime = (resultDate - currentMillis);
                // Ticks every 1000 ms into the description view; a start 90,000 ms away gives
                // about 90 ticks.
                countDownTimer = new CountdownTimerView(diffTime, 1000, holder.description);
                countDownTimer.start();
                // Kept as the plain tag so destroyItem can cancel it when the page leaves.
                view.setTag(countDownTimer);
            }


            view.setOnClickListener(new ItemClickListener(holder, item));
            // A keyed tag, stored apart from the plain tag, so the countdown stored above is not
            // replaced.
            view.setTag(R.string.view_pager_position, position);
        }
        return view;
    }

    /**
     * Declares no methods; the adapter only stores the instance.
     */
    public interface HomeSliderListener {
    }

    /**
     * Finds the banner image and its shimmer once per page; used outside a RecyclerView only as a
     * holder of found views.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        /**
         * The enclosing adapter that built this holder.
         */
        public final HomeSliderAdapter adapter = HomeSliderAdapter.this;

        public ImageView bannerImage;
        public ShimmerFrameLayout shimmerLayout;

        public BannerViewHolder(View itemView) {
            super(itemView);
            bannerImage = itemView.findViewById(R.id.CustomBanner_ivImageResources);
            shimmerLayout = itemView.findViewById(R.id.CustomBanner_ivTeam1IconShimmer);


        }

    }

    /**
     * Finds every text and logo view of a match page once, for getView to fill.
     */
    public class MatchViewHolder extends RecyclerView.ViewHolder {
        public final HomeSliderAdapter adapter = HomeSliderAdapter.this;

        public TextView matchTitle, matchTime, team1Score, team1Overs, team1Name, team2Score, team2Overs, team2Name, matchStatus, description;
        public ImageView team1Logo, team2Logo;

        public MatchViewHolder(View itemView) {
            super(itemView);

            matchTitle = itemView.findViewById(R.id.CustomSliderMatch_tvMatchTitle);
            matchTime = itemView.findViewById(R.id.CustomSliderMatch_tvMatchTime);

            team1Logo = itemView.findViewById(R.id.CustomSliderMatch_ivTeam1Icon);
            team1Score = itemView.findViewById(R.id.CustomSliderMatch_tvTeam1Score);
            team1Overs = itemView.findViewById(R.id.CustomSliderMatch_tvTeam1Over);
            team1Name = itemView.findViewById(R.id.CustomSliderMatch_tvTeam1IName);

            team2Score = itemView.findViewById(R.id.CustomSliderMatch_tvTeam2Score);
            team2Logo = itemView.findViewById(R.id.CustomSliderMatch_ivTeam2Icon);
            team2Overs = itemView.findViewById(R.id.CustomSliderMatch_tvTeam2Over);
            team2Name = itemView.findViewById(R.id.CustomSliderMatch_tvTeam2Name);


            matchStatus = itemView.findViewById(R.id.CustomSliderMatch_tvMatchStatus);
            description = itemView.findViewById(R.id.CustomSliderMatch_tvDescription);

        }
    }


}
