/*
 * Shows a FAQ list whose single Object list also holds native ad layouts between the question
 * entries. getItemViewType marks LinearLayout entries as ad rows (type 1), and onCreateViewHolder
 * inflates the ad layout or the FAQ layout for each type. onBindViewHolder fills only FAQ rows.
 * Each FAQ row gets a FaqClickListener that changes open flags in this adapter's list and rebinds
 * it, which shows or hides answers and swaps the icons.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdViewHolder;
import cricket.dreamteamcricket11.app.Models.RestApi.AppFaqModel;
import cricket.dreamteamcricket11.app.R;
import layouts.NativeAdInflater;

import java.util.ArrayList;
import java.util.Objects;

public class FaqAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * A copy of the constructor's list holding AppFaqModel and LinearLayout entries. Any other
     * entry type reaches the AppFaqModel cast in binding and fails there.
     */
    public ArrayList<Object> faqItems = new ArrayList<>();

    public FaqAdapter(Context context, ArrayList<Object> items) {
        this.context = context;
        this.faqItems.addAll(items);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == 1) {
            // Ad rows use the native ad layout built by NativeAdInflater and wrapped in an
            // AdViewHolder.
            final View view = NativeAdInflater.inflate(parent, R.layout.native_ad_layout, parent, false);
            return new AdViewHolder(view);
        }

        View view = LayoutInflater.from(context).inflate(R.layout.custom_faq_item_layout, parent, false);
        return new FaqViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof FaqViewHolder) {
            FaqViewHolder faqViewHolder = (FaqViewHolder) holder;
            AppFaqModel faqModel = (AppFaqModel) faqItems.get(position);

            faqViewHolder.titleView.setText(faqModel.getFaqTitle());
            faqViewHolder.descriptionView.setText(faqModel.getFaqDescription());

            // Visibility and icon both come from isOpen on every bind, so a recycled holder never
            // keeps another row's expanded state.
            faqViewHolder.descriptionView.setVisibility(faqModel.getIsOpen() ? View.VISIBLE : View.GONE);

            faqViewHolder.openIconView.setImageResource(faqModel.getIsOpen() ? R.drawable.ic_faq_close : R.drawable.ic_faq_open);

            // Each bind installs a new listener that holds this position.
            faqViewHolder.itemView.setOnClickListener(new FaqClickListener(this, position, faqModel));
        } else {
            // Ad rows need no binding. The cast throws ClassCastException if the holder is neither
            // type.
            Objects.requireNonNull((AdViewHolder) holder);
        }
    }

    @Override
    public int getItemCount() {
        return faqItems != null ? faqItems.size() : 0;
    }


    public class FaqViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView, descriptionView;
        public ImageView openIconView;

        public FaqViewHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.CustomFAQItem_tvTitle);
            openIconView = itemView.findViewById(R.id.CustomFAQItem_ivOpenIcon);
            descriptionView = itemView.findViewById(R.id.CustomFAQItem_tvDescription);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Native ad rows are stored as layouts in the item list
        if (faqItems.get(position) instanceof LinearLayout)
            return 1;
        return 0;
    }

}
