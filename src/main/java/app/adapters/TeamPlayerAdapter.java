/*
 * RecyclerView adapter for a team's player list in one row layout. Each row shows the player's
 * title and type, with a Picasso-loaded rounded logo, or with one or two initials when the player
 * has no logo address. A tap goes through the application's click animator with a
 * FeaturedVideoClickListener given the adapter and the row's bound position.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.squareup.picasso.Picasso;

import app.base.UiUtils;
import app.core.BaseApplication;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityPlayerModel;
import cricket.dreamteamcricket11.app.R;

import java.util.ArrayList;

public class TeamPlayerAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<EntityPlayerModel> items = new ArrayList<>();

    public TeamPlayerClickListener listener;

    @Override
    public int getItemCount() {
        // Zero when the list has been set to null from outside.
        return items == null ? 0 : items.size();
    }

    public TeamPlayerAdapter(Context context, ArrayList<EntityPlayerModel> items, TeamPlayerClickListener listener) {
        this.context = context;
        this.listener = listener;
        // Copies the elements into the adapter's own list; a null list fails here.
        this.items.addAll(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TeamPlayerViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_team_player_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TeamPlayerViewHolder) holder).populate(items.get(position), position);
    }


    public interface TeamPlayerClickListener {
        // A row tap hands the player on; by default nothing follows.
        default void onClick(EntityPlayerModel item) {
        }
    }

    public class TeamPlayerViewHolder extends RecyclerView.ViewHolder {

        public TextView playerName, playerType, playerLetter;
        /**
         * Taken from the inflated row view; inside this holder it hides the adapter's field of the
         * same name.
         */
        public Context context;
        public ShapeableImageView logoImage;

        public TeamPlayerViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            logoImage = itemView.findViewById(R.id.CustomTeamPlayerListItem_ivPlayerIcon);
            ShapeAppearanceModel shapeAppearanceModel = logoImage.getShapeAppearanceModel();
            ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder(shapeAppearanceModel);
            // Rounds all four corners by 20 dp, once per holder.
            builder.setAllCorners(CornerFamily.ROUNDED, UiUtils.getInstance().dpToPx(20f, context));
            logoImage.setShapeAppearanceModel(builder.build());
            playerName = itemView.findViewById(R.id.CustomTeamPlayerListItem_tvPlayerName);
            playerType = itemView.findViewById(R.id.CustomTeamPlayerListItem_tvPlayerType);
            playerLetter = itemView.findViewById(R.id.CustomTeamPlayerListItem_tvPlayerLetter);
        }

        void populate(EntityPlayerModel item, int position) {
            playerName.setText(item.getTitle());
            playerType.setText(item.getPlayerTypeString());

            // An empty logo address shows the initials view in place of the image.
            if (item.getLogoUrl().isEmpty()) {
                playerLetter.setVisibility(View.VISIBLE);
                logoImage.setVisibility(View.GONE);
                // initials from the first one or two words of the name, "T" when none can be taken
                String title = item.getTitle();
                String letters;
                if (!(title == null ? "" : title).isEmpty()) {
                    String[] words = title.split(" ");
                    int length = words.length;
                    // Traced by case: "alpha" gives "A"; a one-character title such as "a" fails
                    // the trim check and gives "T"; "alpha beta" gives "AB"; a leading space, "
                    // alpha beta", leaves words[0] empty and gives "T"; a double space, "alpha
                    // beta", leaves words[1] empty and gives "A".
                    if (length == 1 && title.trim().length() > 1 && words[0].length() > 0) {
                        letters = Character.toString(words[0].charAt(0));
                    } else if (length <= 1) {
                        letters = "T";
                    } else if (words[0].length() > 0 && words[1].length() > 0) {
                        letters = Character.toString(words[0].charAt(0)) + Character.toString(words[1].charAt(0));
                    } else if (words[0].length() <= 0) {
                        letters = "T";
                    } else {
                        letters = Character.toString(words[0].charAt(0));
                    }
                } else {
                    letters = "T";
                }
                // Upper-casing makes lowercase titles show capital initials.
                playerLetter.setText(letters.toUpperCase());
            } else {
                // Shows the image and hides the initials, undoing the other branch for a recycled
                // row.
                Picasso.get().load(item.getLogoUrl()).into(logoImage, null);
                logoImage.setVisibility(View.VISIBLE);
                playerLetter.setVisibility(View.GONE);
            }

            // Captures the position at bind time; rebinding after items move replaces it.
            BaseApplication.getClickAnimator().setClickListener(itemView, true, new FeaturedVideoClickListener(TeamPlayerAdapter.this, position));
        }
    }
}
