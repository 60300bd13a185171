/*
 * Lists VideoModel entries, binding each row's title, published date and thumbnail, and attaching
 * a FeaturedVideoClickListener to every row. It keeps the caller's list itself, not a copy, so
 * changes to that list show after a notify call. The listener is stored so the click listener can
 * cast it to FeaturedVideoListenerImpl and reach the hosting activity.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cricket.dreamteamcricket11.app.Models.RestApi.VideoModel;
import cricket.dreamteamcricket11.app.R;
import app.core.BaseApplication;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FeaturedVideoListAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The caller's list object itself. A null list gives zero rows in getItemCount.
     */
    public ArrayList<VideoModel> videos;
    public FeaturedVideoListener listener;

    public FeaturedVideoListAdapter(Context context, ArrayList<VideoModel> items, FeaturedVideoListener videoListener) {
        this.context = context;
        this.videos = items;
        this.listener = videoListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_feature_item_layout, parent, false);
        return new FeaturedVideoListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FeaturedVideoListViewHolder videoListViewHolder = (FeaturedVideoListViewHolder) holder;
        videoListViewHolder.titleView.setText(videos.get(position).getVideoTitle());
        videoListViewHolder.dateView.setText(videos.get(position).getPublishedOn());

        // An empty thumbnail URL skips loading, so a recycled row keeps its previous image.
        if (videos.get(position).getYoutubeThumbnail().length() > 0) {
            Picasso.get().load(videos.get(position).getYoutubeThumbnail()).into(videoListViewHolder.thumbnailView, null);
        }

        // The listener holds only the position and looks the video up in this list again when
        // clicked.
        BaseApplication.getClickAnimator().setClickListener(videoListViewHolder.itemView, false, new FeaturedVideoClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return videos == null ? 0 : videos.size();
    }


    public class FeaturedVideoListViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, dateView;
        public ImageView thumbnailView;

        public FeaturedVideoListViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.CustomFeatureItemView_tvTitle);
            dateView = itemView.findViewById(R.id.CustomFeatureItemView_tvDTime);
            thumbnailView = itemView.findViewById(R.id.CustomFeatureItemView_ivImageResources);
        }
    }

     /**
      * Declares no methods. Clicks only work when the instance is a FeaturedVideoListenerImpl,
      * which FeaturedVideoClickListener casts to.
      */
     public interface FeaturedVideoListener {

    }
}
