/*
 * Minimal RecyclerView view holder that only wraps the item view it is given.
 */
package ads;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AdViewHolder extends RecyclerView.ViewHolder {
    public AdViewHolder(View itemView)
    {
        super(itemView);
    }
}
