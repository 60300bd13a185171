/*
 * RecyclerView adapter for a list of cricket series with native ad views mixed in. A LinearLayout
 * item marks an ad slot and gets an AdViewHolder with view type 1; any other item is cast to
 * EntitySeriesModel and shown as its name and date range, with a click listener set on each bind.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ads.AdViewHolder;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntitySeriesModel;
import cricket.dreamteamcricket11.app.R;
import layouts.NativeAdInflater;

import java.util.ArrayList;

public class SeriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<Object> items = new ArrayList<>();

    public SeriesClickListener listener;

    public SeriesAdapter(Context context, ArrayList<Object> items, SeriesClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.items.addAll(items);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is not a LinearLayout must be an EntitySeriesModel, or binding throws
        // ClassCastException.
        return (items.get(position) instanceof LinearLayout) ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new AdViewHolder(NativeAdInflater.inflate(parent, R.layout.native_ad_layout, parent, false));
        } else {
            return new SeriesViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_series_item_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Ad holders are not bound here; only series rows get data.
        if (holder instanceof SeriesViewHolder)
            ((SeriesViewHolder) holder).populate((EntitySeriesModel) items.get(position));
    }


    public interface SeriesClickListener {

    }


    public class SeriesViewHolder extends RecyclerView.ViewHolder {

        public TextView title, period;

        public SeriesViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.CustomSeries_tvSeriesTitle);
            period = itemView.findViewById(R.id.CustomSeries_tvSeriesPeriod);
        }

        void populate(EntitySeriesModel item) {

            title.setText(item.getName());
            String startDate = item.getStartDateTime("dd MMM");
            String endDate = item.getEndDateTime("dd MMM yyyy");
            // The start shows day and month, the end adds the year, joined by " - ".
            period.setText(startDate + " - " + endDate);

            // A new listener replaces the old one on each bind, so a recycled row acts on its
            // current series.
            itemView.setOnClickListener(new ItemClickListener(SeriesAdapter.this, item));

        }
    }

}
