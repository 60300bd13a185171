/*
 * RecyclerView adapter for a news list with native ad views mixed in. A LinearLayout item is an ad
 * slot bound to an AdViewHolder of view type 1; any other item is cast to StoryModel and shown
 * with title, date, HTML description and a rounded thumbnail loaded by Picasso. Tapping a story
 * row goes through the application's click animator with an ActionTask built from the adapter and
 * the story.
 */
package app.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.squareup.picasso.Picasso;

import ads.AdViewHolder;
import app.base.UiUtils;
import app.core.BaseApplication;
import app.upload.ActionTask;
import cricket.dreamteamcricket11.app.Models.RestApi.StoryModel;
import cricket.dreamteamcricket11.app.R;
import layouts.NativeAdInflater;

import java.util.ArrayList;

public class StoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public StoryClickListener listener;
    public ArrayList<Object> items = new ArrayList<>();

    public StoryAdapter(Context context, ArrayList<Object> items, StoryClickListener listener) {
        this.context = context;
        // Copies the elements into the adapter's own list; a null list fails here.
        this.items.addAll(items);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A non-LinearLayout item must be a StoryModel, or the cast when binding throws
        // ClassCastException.
        return (items.get(position) instanceof LinearLayout) ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new AdViewHolder(NativeAdInflater.inflate(parent, R.layout.native_ad_layout, parent, false));
        } else {
            return new StoryViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_news_item_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Ad holders are left as inflated; only story rows are bound.
        if (holder instanceof StoryViewHolder)
            ((StoryViewHolder) holder).populate((StoryModel) items.get(position));
    }

    public interface StoryClickListener {

    }

    public class StoryViewHolder extends RecyclerView.ViewHolder {

        public TextView title, publishedDate, description;
        public ShapeableImageView thumbnail;

        public StoryViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.CustomNewsView_tvTitle);
            publishedDate = itemView.findViewById(R.id.CustomNewsView_tvDTime);

            thumbnail = itemView.findViewById(R.id.CustomNewsView_ivImageResources);
            ShapeAppearanceModel shapeAppearanceModel = thumbnail.getShapeAppearanceModel();
            ShapeAppearanceModel.Builder builder = shapeAppearanceModel.toBuilder();
            // Rounds all four corners by 7 dp, converted with the adapter's context; done once per
            // holder, not on every bind.
            builder.setAllCorners(CornerFamily.ROUNDED, UiUtils.getInstance().dpToPx(7f, context));
            thumbnail.setShapeAppearanceModel(builder.build());

            description = itemView.findViewById(R.id.CustomNewsView_tvDescription);
        }

        void populate(StoryModel item) {
            title.setText(item.getStoryTitle());
            publishedDate.setText(item.getPublishedOnDate());
            // Parsed as HTML in legacy mode, so its tags render as styled text rather than showing
            // literally.
            description.setText(Html.fromHtml(item.getStoryDescription(), Html.FROM_HTML_MODE_LEGACY));
            // An empty thumbnail URL loads nothing and clears the image, so a recycled row
            // shows no other story's picture.
            if (!item.getImageThumbnail().isEmpty()) {
                Picasso.get().load(item.getImageThumbnail()).into(thumbnail, null);
            } else {
                Picasso.get().cancelRequest(thumbnail);
                thumbnail.setImageDrawable(null);
            }

            // Set on every bind so the task's story matches the row's current item.
            BaseApplication.getClickAnimator().setClickListener(itemView, true, new ActionTask(StoryAdapter.this, item));
        }
    }
}
