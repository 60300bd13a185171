/*
 * Feeds a RecyclerView with a mixed list of LinearLayout ad views and OneSignalNotificationModel
 * entries. The first are inflated from native_ad_layout as type 1, and the rest become type 0
 * notification rows. A notification row shows the heading, completion time, HTML contents and a
 * big picture when one is given. It takes no listener; row clicks go through the application's
 * click animator with an ActionTask holding this adapter and the row's model.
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
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import ads.AdViewHolder;
import app.core.BaseApplication;
import app.upload.ActionTask;
import cricket.dreamteamcricket11.app.Models.RestApi.OneSignalNotificationModel;
import cricket.dreamteamcricket11.app.R;

import java.util.ArrayList;

public class NotificationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public Context context;
    public ArrayList<Object> items=new ArrayList<>();

    /**
     * Copies the caller's entries, so later changes to mData are not seen. A null mData makes
     * addAll throw NullPointerException.
     */
    public NotificationListAdapter(Context mContext, ArrayList<Object> mData)
    {
        this.context=mContext;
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
        // Ad entries are the LinearLayout views themselves; anything else is bound as a
        // notification and cast to OneSignalNotificationModel.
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
            // Notification rows inflate with the stored context, while ads use the parent's.
            View view = LayoutInflater.from(this.context).inflate(R.layout.custom_notification_item_layout, parent, false);
            return new NotificationViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        if(holder instanceof NotificationViewHolder) {
            NotificationViewHolder notificationView = (NotificationViewHolder) holder;
            OneSignalNotificationModel model = (OneSignalNotificationModel) items.get(position);
            notificationView.title.setText(model.getHeadings());
            // Shows getCompletedAt() exactly as the model returns it; no date formatting is
            // applied here.
            notificationView.time.setText(model.getCompletedAt());
            // Contents are HTML, so "<i>Toss</i> result" shows "Toss" in italics followed by plain
            // text.
            notificationView.description.setText(Html.fromHtml(model.getContents(), Html.FROM_HTML_MODE_LEGACY));

            // The big picture is loaded only when its URL is non-empty. Otherwise the image view
            // is cleared, so a recycled row shows no other notification's picture.
            if(!model.getBigPicture().isEmpty())
                Picasso.get().load(model.getBigPicture()).into(notificationView.image, null);
            else {
                Picasso.get().cancelRequest(notificationView.image);
                notificationView.image.setImageDrawable(null);
            }

            //BASE CLICK LISTENER
            BaseApplication.getClickAnimator().setClickListener(notificationView.itemView, true, new ActionTask(NotificationListAdapter.this, model));

        }else{
            AdViewHolder viewHolder=(AdViewHolder) holder;
        }
    }

    //--ViewHolder
    public class NotificationViewHolder extends RecyclerView.ViewHolder{
        public TextView title;
        public TextView time;
        /**
         * A plain ImageView, so unlike the news thumbnail it gets no rounded corners.
         */
        public ImageView image;
        public TextView description;

        public NotificationViewHolder(View v)
        {
            super(v);
            title=v.findViewById(R.id.CustomNotificationView_tvTitle);
            time=v.findViewById(R.id.CustomNotificationView_tvDTime);
            image=v.findViewById(R.id.CustomNotificationView_ivImageResources);
            description=v.findViewById(R.id.CustomNotificationView_tvDescription);
        }
    }
}
