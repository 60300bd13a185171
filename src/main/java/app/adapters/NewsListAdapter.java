/*
 * Feeds a RecyclerView with a mixed list of LinearLayout ad views and NewsModel articles. The
 * first appear as type 1 through native_ad_layout, and the rest as type 0 news rows. A news row
 * shows the title, publish date, a rounded thumbnail and the description parsed from HTML. Row
 * clicks go through the application's click animator, which receives an ActionTask holding this
 * adapter and the row's model.
 */
package app.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.squareup.picasso.Picasso;

import ads.AdViewHolder;
import app.base.UiUtils;
import app.core.BaseApplication;
import app.upload.ActionTask;
import cricket.dreamteamcricket11.app.Models.RestApi.NewsModel;
import cricket.dreamteamcricket11.app.R;

import java.util.ArrayList;

public class NewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public Context context;
    /**
     * Any entry that is not a LinearLayout must be a NewsModel, since onBindViewHolder casts it.
     */
    public ArrayList<Object> items=new ArrayList<>();
    public NewsClickListener listener;


    /**
     * Copies the caller's entries, so later changes to mData are not seen. A null mData makes
     * addAll throw NullPointerException.
     */
    public NewsListAdapter(Context mContext, ArrayList<Object> mData, NewsClickListener _listener)
    {
        this.context=mContext;
        listener=_listener;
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
        // Ads are the LinearLayout views themselves; every other entry is bound as a news row.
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
            // Both row types inflate with the parent's context; the stored context is used only
            // for the thumbnail's corner radius.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_news_item_layout, parent, false);
            return new NewsViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
          if(holder instanceof NewsViewHolder) {
              NewsViewHolder newsView = (NewsViewHolder) holder;
              NewsModel model = (NewsModel) items.get(position);
              newsView.title.setText(model.getNewsTitle());
              newsView.time.setText(model.getPublishedOnDate());
              // The thumbnail is loaded only when its URL is non-empty. Otherwise the image view
              // is cleared, so a recycled row shows no other article's picture.
              if(!model.getImageThumbnail().isEmpty())
                  Picasso.get().load(model.getImageThumbnail()).into(newsView.image, null);
              else {
                  Picasso.get().cancelRequest(newsView.image);
                  newsView.image.setImageDrawable(null);
              }

              // Descriptions are HTML, and FROM_HTML_MODE_LEGACY turns tags into styled text, so
              // "<b>Win</b>" shows "Win" in bold.
              newsView.description.setText(Html.fromHtml(model.getNewsDescription(),Html.FROM_HTML_MODE_LEGACY));

              //BASE CLICK LISTENER
              BaseApplication.getClickAnimator().setClickListener(newsView.itemView, true, new ActionTask(NewsListAdapter.this, model));

          }else{
              AdViewHolder viewHolder=(AdViewHolder) holder;
          }
    }

    //--ViewHolder
    public class NewsViewHolder extends RecyclerView.ViewHolder{
        public TextView title;
        public TextView time;
        public ShapeableImageView image;
        public TextView description;

        public NewsViewHolder(View v)
        {
            super(v);
            title=v.findViewById(R.id.CustomNewsView_tvTitle);
            time=v.findViewById(R.id.CustomNewsView_tvDTime);

            image=v.findViewById(R.id.CustomNewsView_ivImageResources);
            // Rounds every corner of the thumbnail to 7 dp once per holder, converted to pixels
            // with the adapter's context.
            ShapeAppearanceModel model=image.getShapeAppearanceModel().toBuilder()
                    .setAllCorners(CornerFamily.ROUNDED,UiUtils.getInstance().dpToPx(7.0f,context))
                    .build();
            image.setShapeAppearanceModel(model);

            description=v.findViewById(R.id.CustomNewsView_tvDescription);
        }
    }


    //--Interfaces
    public interface NewsClickListener {

    }
}
