/*
 * Shows featured videos, with native ad layouts mixed into the same Object list. Items use either
 * a compact or a full-width layout, chosen once per adapter. LinearLayout entries become ad rows,
 * and every other entry is cast to VideoModel and bound with its title, publish time and
 * thumbnail. Taps go through the application's click animator to a DelayedAction built from this
 * adapter, the video and its position. The dashboard listener given to either constructor is kept
 * in a public field.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdViewHolder;
import app.core.BaseApplication;
import app.upload.DelayedAction;
import cricket.dreamteamcricket11.app.Models.RestApi.VideoModel;
import cricket.dreamteamcricket11.app.R;
import com.squareup.picasso.Picasso;
import layouts.NativeAdInflater;

import java.util.ArrayList;
import java.util.Objects;

public class FeaturedVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<Object> items = new ArrayList<>();
    /**
     * Defaults to false, so the three-argument constructor gets the compact layout.
     */
    public boolean fullWidth = false;
    public DashboardAdapter.DashboardListener listener;

    public FeaturedVideoAdapter(Context context, ArrayList<Object> videos, boolean fullWidth, DashboardAdapter.DashboardListener listener) {
        this.context = context;
        this.fullWidth = fullWidth;
        this.items.addAll(videos);
        this.listener = listener;
    }

    public FeaturedVideoAdapter(Context context, ArrayList<Object> videos, DashboardAdapter.DashboardListener listener) {
        this.context = context;
        this.items.addAll(videos);
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == 1) {
            final View view = NativeAdInflater.inflate(parent, R.layout.native_ad_layout, parent, false);
            return new AdViewHolder(view);
        }

        // The layout depends only on fullWidth, which is fixed at construction. Both layouts need
        // the ids that FeaturedVideoViewHolder looks up.
        View view = fullWidth ? NativeAdInflater.inflate(parent, R.layout.custom_featured_video_item_layout_full_width,
                parent, false) : NativeAdInflater.inflate(parent, R.layout.custom_featured_video_item_layout, parent, false);
        return new FeaturedVideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FeaturedVideoViewHolder) {

            FeaturedVideoViewHolder videoViewHolder = (FeaturedVideoViewHolder) holder;
            // The cast relies on getItemViewType: any entry that isn't a LinearLayout must be a
            // VideoModel.
            final VideoModel videoModel = (VideoModel) items.get(position);
            videoViewHolder.titleView.setText(videoModel.getVideoTitle());
            videoViewHolder.timeView.setText(videoModel.getPublishedTimeFromNow(context));
            // An empty thumbnail URL skips loading, so a recycled holder keeps the image it showed
            // before.
            if (videoModel.getYoutubeThumbnail().length() > 0) {
                // Picasso loads the image into the view without blocking binding. The null
                // callback means no completion handling.
                Picasso.get().load(videoModel.getYoutubeThumbnail()).into(videoViewHolder.thumbnailView, null);
            }

            // Each bind passes the application's click animator a new DelayedAction carrying this
            // adapter, the bound video and its position.
            BaseApplication.getClickAnimator().setClickListener(videoViewHolder.itemView, true, new DelayedAction(this, videoModel, position));
        } else {
            Objects.requireNonNull((AdViewHolder) holder);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    public class FeaturedVideoViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, timeView;
        public ImageView thumbnailView;

        public FeaturedVideoViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.CustomFeaturedVideo_tvTitle);
            timeView = itemView.findViewById(R.id.CustomFeaturedVideo_tvTime);
            thumbnailView = itemView.findViewById(R.id.CustomFeaturedVideo_ivImageResources);

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Native ad rows are stored as layouts in the item list
        if (items.get(position) instanceof LinearLayout)
            return 1;
        return 0;
    }
}
