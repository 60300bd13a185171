/*
 * Copies the given items into its own list at construction and binds each one as an FAQ model: the
 * title as plain text and the description parsed from HTML, so its markup is rendered.
 */
package app.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cricket.dreamteamcricket11.app.Models.RestApi.AppFaqModel;
import cricket.dreamteamcricket11.app.R;

import java.util.ArrayList;

/** The tips list of FAQActivity (isTips): each tip's title with its text below it. */
public class TipsAdapter extends RecyclerView.Adapter<TipsAdapter.TipViewHolder> {
    public Context context;
    public ArrayList<Object> tips = new ArrayList<>();

    public TipsAdapter(Context context, ArrayList<Object> items) {
        this.context = context;
        // Items are stored as Object, but each one must be an AppFaqModel, because binding casts
        // without a check and throws ClassCastException otherwise.
        this.tips.addAll(items);
    }

    @NonNull
    @Override
    public TipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TipViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_tips_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TipViewHolder holder, int position) {
        AppFaqModel tip = (AppFaqModel) tips.get(position);
        holder.titleView.setText(tip.getFaqTitle());
        // The fromHtml overload that takes a mode flag needs API 24 or later.
        holder.descriptionView.setText(Html.fromHtml(tip.getFaqDescription(), Html.FROM_HTML_MODE_LEGACY));
    }

    @Override
    public int getItemCount() {
        // Never null, because the list is created at declaration; an empty input gives zero rows.
        return tips.size();
    }

    public static class TipViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView, descriptionView;

        public TipViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.CustomTipsItem_tvTitle);
            descriptionView = itemView.findViewById(R.id.CustomTipsItem_tvDescription);
        }
    }
}
