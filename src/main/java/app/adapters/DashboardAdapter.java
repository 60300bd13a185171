/*
 * Builds the dashboard's mixed list. Each entry is either a LinearLayout, shown as a native ad
 * row, or a DashboardModel whose own view type picks the featured video, featured offer, news,
 * story or top-trending layout. getItemViewType turns an entry into a number, onCreateViewHolder
 * inflates the holder for that number, and onBindViewHolder casts the same entry back and fills
 * the holder. Taps leave through the DashboardListener, either directly or through
 * ViewAllClickListener and DashboardClickListener objects that carry this adapter and a small
 * code. Sections that hold their own lists get a new SeriesAdapter or FeaturedVideoAdapter on
 * every bind.
 */
package app.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torletor.core_android_framework.CustomViews.NonScrollingRecyclerView;
import com.squareup.picasso.Picasso;

import ads.AdViewHolder;
import app.core.BaseApplication;
import cricket.dreamteamcricket11.app.Models.RestApi.DashboardModel;
import cricket.dreamteamcricket11.app.Models.RestApi.VideoModel;
import cricket.dreamteamcricket11.app.R;

import java.util.ArrayList;

public class DashboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * ItemClickListener also uses this to start the match list when a series row inside the
     * top-trending section is tapped.
     */
    public Context context;
    /**
     * Holds LinearLayout ad views and DashboardModel rows side by side; an entry of any other
     * class fails the cast in getItemViewType.
     */
    public ArrayList<Object> items;
    /**
     * Passed unchanged to each FeaturedVideoAdapter, so video taps reach the host without going
     * through this adapter.
     */
    public DashboardListener listener;

    /**
     * Callbacks the host screen implements: one view-all action for each of videos, news and
     * stories, one for a tapped dashboard row, and one for a tapped video with its model, position
     * and a further index.
     */
    public interface DashboardListener {
        abstract void onVideosViewAllClick();

        abstract void onNewsViewAllClick();

        abstract void onStoriesViewAllClick();

        abstract void onItemClick(DashboardModel model);

        abstract void onVideoClick(VideoModel object, int position, int index);
    }

    /**
     * Copies the caller's entries into a new list, so later adds or removals on the caller's list
     * do not change what this adapter reports; the entry objects themselves are shared, not
     * cloned.
     */
    public DashboardAdapter(Context context, ArrayList<Object> items, DashboardListener listener) {
        this.items = new ArrayList<>();
        this.context = context;
        this.items.addAll(items);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Ads are recognised by their class alone and take view type 8, which onCreateViewHolder
        // maps to AdViewHolder. Every other entry supplies its own number, so a model that returns
        // 3 gets the news layout.
        if (items.get(position) instanceof LinearLayout) {
            return 8;
        }
        return ((DashboardModel) items.get(position)).getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Starts from a top-trending holder, so a view type outside 1, 2, 3, 6, 7 and 8 still gets
        // a TopTrendingViewHolder rather than null.
        viewHolder = new TopTrendingViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_top_trending_list_layout, parent, false));

        if (viewType == 1) {
            viewHolder = new FeaturedVideoViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_featured_videos, parent, false));
        } else if (viewType == 2) {
            viewHolder = new FeatureViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_feature_layout, parent, false));
        } else if (viewType == 3) {
            viewHolder = new NewsViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_news, parent, false));
        } else if (viewType == 6) {
            // Story rows (type 6) reuse the news layout and holder; only the fields bound in
            // onBindViewHolder differ.
            viewHolder = new NewsViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_news, parent, false));
        } else if (viewType == 7) {
            viewHolder = new TopTrendingViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_top_trending_list_layout, parent, false));
        } else if (viewType == 8) {
            viewHolder = new AdViewHolder(LayoutInflater.from(context).inflate(R.layout.native_ad_layout, parent, false));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each branch keys on the holder's view type, which equals getItemViewType for this
        // position, so each cast below matches the class onCreateViewHolder built for that number.
        if (holder.getItemViewType() == 7) { //Top Trending
            TopTrendingViewHolder viewHolder = (TopTrendingViewHolder) holder;
            DashboardModel model = (DashboardModel) items.get(position);

            //Top Trending Heading
            viewHolder.titleView.setText(model.getTopHeading());

            // A new SeriesAdapter is built on every bind. ItemClickListener reads the
            // ViewAllClickListener's owner field to reach this adapter's context when a series is
            // tapped.
            SeriesAdapter adapter = new SeriesAdapter(context, model.getSeriesModelObjectArrayList(), new ViewAllClickListener(this, 0));
            viewHolder.list.setAdapter(adapter);
            adapter.notifyDataSetChanged();

        } else if (holder.getItemViewType() == 1) { //Featured Video
            // View-all taps in this branch are tagged with code 1, while news uses 3, stories 2
            // and the top-trending series list 0, so ViewAllClickListener tells the sections apart
            // by that number alone.
            FeaturedVideoViewHolder viewHolder = (FeaturedVideoViewHolder) holder;
            DashboardModel model = (DashboardModel) items.get(position);
            //Top Heading
            viewHolder.headingView.setText(model.getTopHeading());
            // getTopHeading must not return null here, since its length is read. An empty heading
            // hides both the heading and its View All button, so a section returned with "" shows
            // only the horizontal video strip.
            viewHolder.headingView.setVisibility((model.getTopHeading().length() > 0) ? View.VISIBLE : View.GONE);
            viewHolder.viewAllView.setVisibility((model.getTopHeading().length() > 0) ? View.VISIBLE : View.GONE);

            // The featured videos are copied into a new list on every bind before being handed to
            // a new adapter.
            ArrayList<Object> videoList = new ArrayList<>();

            videoList.addAll(model.getFeaturedVideoList());

            // A new FeaturedVideoAdapter replaces the previous one on every bind and is given the
            // dashboard listener itself.
            FeaturedVideoAdapter adapter = new FeaturedVideoAdapter(context, videoList, listener);
            viewHolder.list.setAdapter(adapter);

            //View All Click:
            BaseApplication.getClickAnimator().setClickListener(viewHolder.viewAllView, true, new ViewAllClickListener(this, 1));

        } else if (holder.getItemViewType() == 2) { //Featured Offer
            // The offer image is always the bundled drawable; only the title and description come
            // from the model. Taps pass the model with code 0, against 2 for news and 1 for
            // stories.
            FeatureViewHolder viewHolder = (FeatureViewHolder) holder;
            DashboardModel model = (DashboardModel) items.get(position);
            //Offer Title
            viewHolder.titleView.setText(model.getOfferTitle());

            //Offer Description
            viewHolder.descriptionView.setText(model.getOfferDescription());

            //Offer Image
            viewHolder.imageView.setImageResource(R.drawable.ic_add_free_icon);

            //Offer Item Click:
            BaseApplication.getClickAnimator().setClickListener(viewHolder.itemView, true, new DashboardClickListener(this, model, 0));

        } else if (holder.getItemViewType() == 3) { //News
            // News rows hide the heading and View All together when the heading is empty, as
            // featured videos do.
            NewsViewHolder viewHolder = (NewsViewHolder) holder;
            DashboardModel model = (DashboardModel) items.get(position);
            //News Heading
            viewHolder.headingView.setText(model.getTopHeading());
            viewHolder.headingView.setVisibility((model.getTopHeading().length() > 0) ? View.VISIBLE : View.GONE);
            viewHolder.viewAllView.setVisibility((model.getTopHeading().length() > 0) ? View.VISIBLE : View.GONE);

            //News Title
            viewHolder.titleView.setText(model.getNewsTitle());

            //News Description
            viewHolder.descriptionView.setText(Html.fromHtml(model.getNewsDescription(), Html.FROM_HTML_MODE_LEGACY));

            //News Time
            viewHolder.timeView.setText(model.getPublishedTimeFromNow(context));

            //News Image
            if (!model.getImageThumbnail().isEmpty()) {
                // Loading into the recycled image view makes Picasso drop any request still
                // pending for that view.
                Picasso.get()
                        .load(model.getImageThumbnail())
                        .into(viewHolder.imageView, null);
            } else {
                // An empty thumbnail cancels any load still running for this recycled view and
                // clears it, so a previous row's picture neither stays nor arrives late.
                Picasso.get().cancelRequest(viewHolder.imageView);
                viewHolder.imageView.setImageDrawable(null);
            }

            //Resource Item Click:
            BaseApplication.getClickAnimator().setClickListener(holder.itemView, true, new DashboardClickListener(this, model, 2));

            //View All Click:
            BaseApplication.getClickAnimator().setClickListener(viewHolder.viewAllView, true, new ViewAllClickListener(this, 3));

        } else if (holder.getItemViewType() == 6) { //Story
            // Story rows fill the same NewsViewHolder fields from the story getters, with click
            // code 1 and view-all code 2, and handle the thumbnail the same way as news.
            NewsViewHolder viewHolder = (NewsViewHolder) holder;
            DashboardModel model = (DashboardModel) items.get(position);
            //Story Heading
            viewHolder.headingView.setText(model.getTopHeading());
            viewHolder.headingView.setVisibility((model.getTopHeading().length() > 0) ? View.VISIBLE : View.GONE);
            viewHolder.viewAllView.setVisibility((model.getTopHeading().length() > 0) ? View.VISIBLE : View.GONE);

            //Story Title
            viewHolder.titleView.setText(model.getStoryTitle());

            //Story Description
            viewHolder.descriptionView.setText(Html.fromHtml(model.getStoryDescription(), Html.FROM_HTML_MODE_LEGACY));

            //Story Time
            viewHolder.timeView.setText(model.getPublishedTimeFromNow(context));

            //Story Image
            if (!model.getImageThumbnail().isEmpty()) {
                Picasso.get()
                        .load(model.getImageThumbnail())
                        .into(viewHolder.imageView, null);
            } else {
                Picasso.get().cancelRequest(viewHolder.imageView);
                viewHolder.imageView.setImageDrawable(null);
            }

            //Resource Item Click:
            BaseApplication.getClickAnimator().setClickListener(holder.itemView, true, new DashboardClickListener(this, model, 1));

            //View All Click:
            BaseApplication.getClickAnimator().setClickListener(viewHolder.viewAllView, true, new ViewAllClickListener(this, 2));
        } else if (holder.getItemViewType() == 8) { //AdView
            // Ad rows get nothing from items here; the cast only checks the holder's class.
            AdViewHolder viewHolder = (AdViewHolder) holder;

        }
    }

    /**
     * Holds the top-trending heading and an inner vertical list; the layout manager is set once
     * here, while each bind swaps in a new SeriesAdapter.
     */
    public class TopTrendingViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public NonScrollingRecyclerView list;

        public TopTrendingViewHolder(@NonNull View view) {
            super(view);

            titleView = view.findViewById(R.id.CustomTopTrendingListLayout_tvTopHeading);
            list = view.findViewById(R.id.CustomTopTrendingListLayout_rvList);
            // Tells the inner list that changes to its adapter's contents do not change its own
            // size, so it does not re-measure itself on those changes.
            list.setHasFixedSize(true);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false);
            list.setLayoutManager(mLayoutManager);
        }
    }

    public class FeatureViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView, descriptionView;
        public ImageView imageView;

        public FeatureViewHolder(@NonNull View view) {
            super(view);
            titleView = view.findViewById(R.id.CustomFeatureView_tvTitle);
            descriptionView = view.findViewById(R.id.CustomFeatureView_tvDescription);
            imageView = view.findViewById(R.id.CustomFeatureView_ivImageResources);

        }
    }

    /**
     * Row for featured videos with a horizontal strip beneath the heading and View All button.
     */
    public class FeaturedVideoViewHolder extends RecyclerView.ViewHolder {

        public TextView headingView, viewAllView;
        public RecyclerView list;

        public FeaturedVideoViewHolder(@NonNull View view) {
            super(view);

            headingView = view.findViewById(R.id.CustomFeaturedVideo_tvTopHeading);
            viewAllView = view.findViewById(R.id.CustomFeaturedVideo_tvBtnViewAll);
            list = view.findViewById(R.id.CustomFeaturedVideo_rvList);
            list.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false));
            list.setHasFixedSize(true);
        }
    }

    /**
     * Shared by news (type 3) and story (type 6) rows; both layouts come from the same resource.
     */
    public class NewsViewHolder extends RecyclerView.ViewHolder {

        public TextView headingView, viewAllView, titleView, descriptionView, timeView;
        public ImageView imageView;

        public NewsViewHolder(@NonNull View view) {
            super(view);

            headingView = view.findViewById(R.id.CustomNews_tvTopHeading);
            titleView = view.findViewById(R.id.CustomNews_tvTitle);
            descriptionView = view.findViewById(R.id.CustomNews_tvDescription);
            timeView = view.findViewById(R.id.CustomNews_tvTime);
            viewAllView = view.findViewById(R.id.CustomNews_tvBtnViewAll);
            imageView = view.findViewById(R.id.CustomNews_ivImageResources);


        }
    }
}
