/*
 * Shows a match's summary: team names and logos, series, match name, start time, venue and toss,
 * plus two buttons that open the team squad screen. All data is read on demand from the hosting
 * MatchDetailsActivity, which the fragment's context must be. getMatchModel returns that
 * activity's match, and getSquadModel returns its squad or an empty one. bindViews finds and
 * shapes the views, then calls populateViews. populateViews fills them and, for live matches,
 * posts refreshRunnable through handler; onDestroyView removes that post. setupViews wires both
 * team buttons to onClickView and gives the swipe layout an InfoRefreshListener.
 */
package app.matchdetails;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.squareup.picasso.Picasso;

import cricket.dreamteamcricket11.app.Activity.UserModule.MatchDetails.MatchDetailsActivity;
import cricket.dreamteamcricket11.app.Activity.UserModule.MatchDetails.TeamDetailsActivity;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchModel;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityPlayerModel;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntitySquadModel;
import cricket.dreamteamcricket11.app.R;

import java.util.ArrayList;
import java.util.Objects;

import app.base.UiUtils;
import app.base.BaseFragment;
import app.upload.UiAction;

public class MatchDetailsInfoFragment extends BaseFragment {

    public RelativeLayout homeTeamButton, awayTeamButton;

    public TextView homeTeamName, awayTeamName, seriesName, matchName,dateTimeText, venueText, tossText;
    public ShapeableImageView homeTeamLogo, awayTeamLogo;
    public SwipeRefreshLayout swipeRefresh;

    /**
     * Player lists for each side. They start empty and populateViews replaces them from the squad
     * on every call. onClickView sends both lists to the team screen whichever button was tapped.
     */
    public ArrayList<EntityPlayerModel> homeTeamPlayers, awayTeamPlayers;
    /**
     * Returns a fresh EntitySquadModel when the activity has no squad yet, so callers never get
     * null. The fallback is not stored, so each call made before the squad arrives builds a new
     * empty one.
     */
    public final EntitySquadModel getSquadModel(){
        EntitySquadModel result = ((MatchDetailsActivity)context).squad;
        if (result == null)
            return new EntitySquadModel();
        return result;
    }

    public MatchDetailsInfoFragment() {
        homeTeamPlayers = new ArrayList<>();
        awayTeamPlayers = new ArrayList<>();
    }

    /**
     * Both are created in bindViews. onDestroyView uses them, so it relies on bindViews having run
     * first.
     */
    public Handler handler;
    public Runnable refreshRunnable;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_match_details_info;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any pending refresh post so it cannot fire after this view is gone.
        handler.removeCallbacks(refreshRunnable);
    }

    @Override
    public void bindViews(View rootView, Bundle savedInstanceState) {
        swipeRefresh = rootView.findViewById(R.id.MatchDetailsInfo_swipeRefreshView);
        this.homeTeamName = rootView.findViewById(R.id.MatchDetailsInfo_tvHomeTeam);
        this.homeTeamLogo = rootView.findViewById(R.id.MatchDetailsInfo_ivHomeTeam);
        // Rebuilds the home logo shape from its current model, changing only the corners: all
        // rounded, 7 dp in pixels. requireNonNull fails fast if the view has no shape model.
        ShapeAppearanceModel mainShapeAppearanceModel = this.homeTeamLogo.getShapeAppearanceModel();
        Objects.requireNonNull(mainShapeAppearanceModel);
        ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder(mainShapeAppearanceModel);
        builder.setAllCorners(CornerFamily.ROUNDED, UiUtils.getInstance().dpToPx(7f, context));
        this.homeTeamLogo.setShapeAppearanceModel(builder.build());

        this.awayTeamName = rootView.findViewById(R.id.MatchDetailsInfo_tvAwayTeam);
        this.awayTeamLogo = rootView.findViewById(R.id.MatchDetailsInfo_ivAwayTeam);

        // The away logo gets the same 7 dp rounded corners as the home logo.
        ShapeAppearanceModel secondaryShapeAppearanceModel = this.awayTeamLogo.getShapeAppearanceModel();
        Objects.requireNonNull(secondaryShapeAppearanceModel);
        ShapeAppearanceModel.Builder builder2 = new ShapeAppearanceModel.Builder(secondaryShapeAppearanceModel);
        builder2.setAllCorners(CornerFamily.ROUNDED, UiUtils.getInstance().dpToPx(7f, context));
        this.awayTeamLogo.setShapeAppearanceModel(builder2.build());

        this.seriesName = rootView.findViewById(R.id.MatchDetailsInfo_tvSeries);
        this.matchName = rootView.findViewById(R.id.MatchDetailsInfo_tvMatch);
        this.dateTimeText = rootView.findViewById(R.id.MatchDetailsInfo_tvDateTime);
        this.venueText = rootView.findViewById(R.id.MatchDetailsInfo_tvVenue);
        this.tossText = rootView.findViewById(R.id.MatchDetailsInfo_tvToss);

        this.homeTeamButton = rootView.findViewById(R.id.MatchDetailsInfo_rlBtnHomeTeam);
        this.awayTeamButton = rootView.findViewById(R.id.MatchDetailsInfo_rlBtnAwayTeam);

        // A Handler built with no Looper argument binds to the Looper of the thread calling
        // bindViews, so posted refreshes run on that thread.
        handler = new Handler();
        refreshRunnable = new UiAction(this);

        // Runs only after every view above is found, because populateViews writes to all of them.
        populateViews();
    }

    public final void populateViews(){
        // Upcoming matches use the squad's boolean overload with true; started or finished matches
        // use the no-argument form. The fields are replaced, not merged.
        this.homeTeamPlayers = getMatchModel().isUpcoming() ? getSquadModel().getHomeTeamList(true) : getSquadModel().getHomeTeamList();
        this.awayTeamPlayers = getMatchModel().isUpcoming() ? getSquadModel().getAwayTeamList(true) : getSquadModel().getAwayTeamList();

        //Setting Home Team
        this.homeTeamName.setText(getMatchModel().getHomeTeam().getShortName());
        // A non-empty URL is loaded by Picasso with no callback. An empty one shows the bundled
        // img_logo instead.
        if(getMatchModel().getHomeTeam().getLogoUrl().length() > 0) Picasso.get().load(getMatchModel().getHomeTeam().getLogoUrl()).into(this.homeTeamLogo, null);
        else this.homeTeamLogo.setImageResource(R.drawable.img_logo);
        //Setting Away Team
        this.awayTeamName.setText(getMatchModel().getAwayTeam().getShortName());
        if(getMatchModel().getAwayTeam().getLogoUrl().length() > 0) Picasso.get().load(getMatchModel().getAwayTeam().getLogoUrl()).into(this.awayTeamLogo, null);
        else this.awayTeamLogo.setImageResource(R.drawable.img_logo);
        //Bind Values in UI
        this.seriesName.setText(getMatchModel().getCompetitionModel().getName() + ", " +getMatchModel().getSubtitle());
        this.matchName.setText(getMatchModel().getShortName());
        // The pattern asks for 12-hour time with an AM/PM marker, then abbreviated month,
        // two-digit day and four-digit year.
        this.dateTimeText.setText(getMatchModel().getDateStart("hh:mm a, MMM dd, yyyy"));
        // Venue line is name then location, comma separated, in the same form as the series line.
        this.venueText.setText(getMatchModel().getVenueModel().getName() + ", " + getMatchModel().getVenueModel().getLocation());
        this.tossText.setText(getMatchModel().getToss().getText());

        // Live matches schedule refreshRunnable 4000 ms (4 s) later; onDestroyView removes it again.
        if (getMatchModel().isLive()) {
            handler.postDelayed(refreshRunnable, 4000L);
        }
    }

    /**
     * Casts the context on every call and caches nothing, so each read sees the activity's current
     * match. A context that is not a MatchDetailsActivity throws ClassCastException here.
     */
    public final EntityMatchModel getMatchModel(){
        return ((MatchDetailsActivity)context).getMatch();
    }

    @Override
    public void setupViews() {
        // Both buttons go through setClickEvent; onClickView tells them apart by object identity.
        this.setClickEvent(this.homeTeamButton);
        this.setClickEvent(this.awayTeamButton);

        swipeRefresh.setOnRefreshListener(new InfoRefreshListener(this, 0));
    }

    @Override
    public void onClickView(View v) {
        int tab;
        // Both branches send the same squad and both player lists; only selectedPosition differs:
        // 0 for the home button, 1 for away. Any other view does nothing. The extras are stored in
        // the Intent, so the squad and player objects must be types an Intent can carry.
        if (v == this.homeTeamButton) {
            tab = 0;
            context.startActivity(new Intent(context, TeamDetailsActivity.class)
                    .putExtra("playerListModel", this.getSquadModel())
                    .putExtra("homeTeamList", homeTeamPlayers)
                    .putExtra("awayTeamList", awayTeamPlayers)
                    .putExtra("selectedPosition", tab));
        }
        else if (v == this.awayTeamButton) {
            tab = 1;
            context.startActivity(new Intent(context, TeamDetailsActivity.class)
                    .putExtra("playerListModel", this.getSquadModel())
                    .putExtra("homeTeamList", homeTeamPlayers)
                    .putExtra("awayTeamList", awayTeamPlayers)
                    .putExtra("selectedPosition", tab));
        }
    }
}
