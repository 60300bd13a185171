/*
 * Binds a list of category models to a row of text pills. Each pill is labelled in Hindi or
 * English according to the saved language, and a selected pill gets the filled primary background
 * with white text. Selection is stored in the models themselves: a tap clears every other model's
 * flag and sets the tapped one, redraws all rows, and then reports the adapter position to the
 * listener.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Models.RestApi.CategoryMasterModel;
import cricket.dreamteamcricket11.app.R;

import java.util.ArrayList;

/**
 * The horizontal category strip above the news, story, video and notification lists. One category
 * is selected at a time; a tap on another one selects it and tells the listener its position.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    public Context context;
    public ArrayList<CategoryMasterModel> categories;
    public CategoryItemListener listener;

    public CategoryAdapter(Context context, ArrayList<CategoryMasterModel> categories, CategoryItemListener listener) {
        this.context = context;
        // The list is kept by reference, not copied, so the caller and the adapter share the same
        // models and their selected flags.
        this.categories = categories;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_category_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        CategoryMasterModel category = categories.get(position);
        // The language is read on every bind, so rows bound after a language change show the other
        // name.
        holder.name.setText(ApplicationClass.getPreferenceManager().isHindiSelected()
                ? category.getCatDisplayNameHi() : category.getCatDisplayNameEn());
        holder.name.setBackgroundResource(category.isSelected() ? R.drawable.round_primary_fill_10dp : R.drawable.round_gray_fill_10dp);
        holder.name.setTextColor(context.getColor(category.isSelected() ? R.color.colorWhite : R.color.colorPrimary));
        holder.itemView.setOnClickListener(v -> {
            // The position is read from the holder when the click happens, because the row may
            // have moved since it was bound.
            int clicked = holder.getAdapterPosition();
            for (CategoryMasterModel other : categories) {
                // This compares identity, so exactly the tapped model ends up selected even if two
                // models are equal by value.
                other.setSelected(other == category);
            }
            notifyDataSetChanged();
            listener.onCategoryClick(clicked);
        });
    }

    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.CustomCategoryItem_tvName);
        }
    }

    /** Told the position of the category the user selected. */
    public interface CategoryItemListener {
        void onCategoryClick(int position);
    }
}
