/*
 * Shows a match's scorecard: both team logos and names, the status note, then up to two innings.
 * Each innings has a header and a collapsible block of batsmen, did-not-bat names, bowlers and
 * fall of wickets. Match and scoreboard are read from the hosting MatchDetailsActivity on every
 * call. bindViews finds the views, rounds the logos and prepares six lists that share one divider,
 * then calls populateViews. populateViews takes the first two innings, hands each to bindInnings
 * and, for live matches, posts refreshRunnable, which onDestroyView cancels. Header taps open one
 * team's block and close the other's; a swipe goes through ScoreboardRefreshListener, which
 * reloads and repopulates.
 */
package app.matchdetails;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.torletor.core_android_framework.CustomViews.NonScrollingRecyclerView;
import com.squareup.picasso.Picasso;

import cricket.dreamteamcricket11.app.Activity.UserModule.MatchDetails.MatchDetailsActivity;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityInningModel;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchModel;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityPlayerScoreModel;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityScoreboardModel;
import cricket.dreamteamcricket11.app.R;

import java.util.Objects;

import app.adapters.ScoreboardAdapter;
import app.base.UiUtils;
import app.base.BaseFragment;
import app.upload.UiAction;

public class MatchDetailsScoreboardFragment extends BaseFragment {

    //Expandable View
    public RelativeLayout team1Header, team2Header;
    /**
     * Team 1 widgets always show innings index 0 and team 2 widgets index 1. The side comes from
     * innings order, not from which team is home.
     */
    public LinearLayout team1Details, team2Details, team1DidNotBatLayout, team2DidNotBatLayout;
    public TextView team1Name, team1Score, team1DidNotBatText, team2Name, team2Score, team2DidNotBatText;
    public NonScrollingRecyclerView team1BatsmenList, team1BowlersList, team1FallOfWicketList, team2BatsmenList, team2BowlersList, team2FallOfWicketList;

    /**
     * Returns a fresh EntityScoreboardModel when the activity has none, so populateViews can call
     * getInnings on it without a null check. The fallback is not kept.
     */
    public final EntityScoreboardModel getScoreboardModel(){
        EntityScoreboardModel result = ((MatchDetailsActivity)context).scoreboard;
        if (result == null)
            return new EntityScoreboardModel();
        return result;
    }
    public TextView homeTeamName, awayTeamName, matchStatusText;
    public ShapeableImageView homeTeamLogo, awayTeamLogo;
    public SwipeRefreshLayout swipeRefresh;
    public NestedScrollView rootScrollView;

    public MatchDetailsScoreboardFragment() {
        this.team1Expanded = false; this.team2Expanded = false;
    }

    /**
     * Each flag starts false and flips on every tap of its own header.
     */
    public boolean team1Expanded;
    public boolean team2Expanded;
    public Handler handler;
    public Runnable refreshRunnable;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_match_details_scorecard;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any pending refresh post so it cannot fire after this view is gone.
        handler.removeCallbacks(refreshRunnable);
    }

    @Override
    public void bindViews(View rootView, Bundle savedInstanceState) {
        swipeRefresh = rootView.findViewById(R.id.MatchDetailsScoreboard_swipeRefreshView);
        this.rootScrollView = rootView.findViewById(R.id.MatchDetailsScoreboard_nsvRootView);
        this.homeTeamName = rootView.findViewById(R.id.MatchDetailsScoreboard_tvHomeTeam);
        this.homeTeamLogo = rootView.findViewById(R.id.MatchDetailsScoreboard_ivHomeTeam);
        // Rebuilds the home logo shape from its current model, changing only the corners: all
        // rounded, 7 dp in pixels.
        ShapeAppearanceModel mainShapeAppearanceModel = this.homeTeamLogo.getShapeAppearanceModel();
        Objects.requireNonNull(mainShapeAppearanceModel);
        ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder(mainShapeAppearanceModel);
        builder.setAllCorners(CornerFamily.ROUNDED, UiUtils.getInstance().dpToPx(7f, context));
        this.homeTeamLogo.setShapeAppearanceModel(builder.build());

        this.awayTeamName = rootView.findViewById(R.id.MatchDetailsScoreboard_tvAwayTeam);
        this.awayTeamLogo = rootView.findViewById(R.id.MatchDetailsScoreboard_ivAwayTeam);

        // The away logo gets the same 7 dp rounded corners as the home logo.
        ShapeAppearanceModel secondaryShapeAppearanceModel = this.awayTeamLogo.getShapeAppearanceModel();
        Objects.requireNonNull(secondaryShapeAppearanceModel);
        ShapeAppearanceModel.Builder builder2 = new ShapeAppearanceModel.Builder(secondaryShapeAppearanceModel);
        builder2.setAllCorners(CornerFamily.ROUNDED, UiUtils.getInstance().dpToPx(7f, context));
        this.awayTeamLogo.setShapeAppearanceModel(builder2.build());

        this.matchStatusText = rootView.findViewById(R.id.MatchDetailsScoreboard_tvMatchStatus);

        //Team One Details Header
        this.team1Header = rootView.findViewById(R.id.MatchDetailsScoreboard_rlTeam1View);
        this.team1Name = rootView.findViewById(R.id.MatchDetailsScoreboard_tvTeam1Name);
        this.team1Score = rootView.findViewById(R.id.MatchDetailsScoreboard_tvTeam1Score);

        //Team One Details View
        this.team1Details = rootView.findViewById(R.id.MatchDetailsScoreboard_llTeam1DetailsView);
        this.team1BatsmenList = rootView.findViewById(R.id.MatchDetailsScoreboard_rvTeam1BatsManList);
        // Every list is marked fixed-size and given a vertical, non-reversed LinearLayoutManager
        // before any adapter is set.
        this.team1BatsmenList.setHasFixedSize(true);
        this.team1BatsmenList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // This single decoration instance is added to all six lists.
        final DividerItemDecoration dividerItemDecoration = new  DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(context.getDrawable(R.drawable.divider_line));
        team1BatsmenList.addItemDecoration(dividerItemDecoration);
        this.team1DidNotBatLayout = rootView.findViewById(R.id.MatchDetailsScoreboard_llTeam1BatsManDidNotBat);
        this.team1DidNotBatText = rootView.findViewById(R.id.MatchDetailsScoreboard_tvTeam1BatsManDidNotBat);
        this.team1BowlersList = rootView.findViewById(R.id.MatchDetailsScoreboard_rvTeam1BowlerList);
        this.team1BowlersList.setHasFixedSize(true);
        this.team1BowlersList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        this.team1BowlersList.addItemDecoration(dividerItemDecoration);
        this.team1FallOfWicketList = rootView.findViewById(R.id.MatchDetailsScoreboard_rvTeam1FallOfWicket);
        this.team1FallOfWicketList.setHasFixedSize(true);
        this.team1FallOfWicketList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        this.team1FallOfWicketList.addItemDecoration(dividerItemDecoration);

        //Team Two Details Header
        this.team2Header = rootView.findViewById(R.id.MatchDetailsScoreboard_rlTeam2View);
        this.team2Name = rootView.findViewById(R.id.MatchDetailsScoreboard_tvTeam2Name);
        this.team2Score = rootView.findViewById(R.id.MatchDetailsScoreboard_tvTeam2Score);

        //Team Two Details View
        this.team2Details = rootView.findViewById(R.id.MatchDetailsScoreboard_llTeam2DetailsView);
        this.team2BatsmenList = rootView.findViewById(R.id.MatchDetailsScoreboard_rvTeam2BatsManList);
        this.team2BatsmenList.setHasFixedSize(true);
        this.team2BatsmenList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        this.team2BatsmenList.addItemDecoration(dividerItemDecoration);
        this.team2DidNotBatLayout = rootView.findViewById(R.id.MatchDetailsScoreboard_llTeam2BatsManDidNotBat);
        this.team2DidNotBatText = rootView.findViewById(R.id.MatchDetailsScoreboard_tvTeam2BatsManDidNotBat);
        this.team2BowlersList = rootView.findViewById(R.id.MatchDetailsScoreboard_rvTeam2BowlerList);
        this.team2BowlersList.setHasFixedSize(true);
        this.team2BowlersList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        this.team2BowlersList.addItemDecoration(dividerItemDecoration);
        this.team2FallOfWicketList = rootView.findViewById(R.id.MatchDetailsScoreboard_rvTeam2FallOfWicket);
        this.team2FallOfWicketList.setHasFixedSize(true);
        this.team2FallOfWicketList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        this.team2FallOfWicketList.addItemDecoration(dividerItemDecoration);

        // A Handler built with no Looper argument binds to the Looper of the thread calling
        // bindViews.
        handler = new Handler();
        refreshRunnable = new UiAction(this);

        // Runs only after all views and list managers are ready, because populateViews and
        // bindInnings write to every one of them.
        populateViews();
    }

    public final void populateViews(){
        //Setting Home Team
        this.homeTeamName.setText(getMatchModel().getHomeTeam().getShortName());
        // An empty logo URL shows img_logo; any other value is loaded by Picasso with no callback.
        if(getMatchModel().getHomeTeam().getLogoUrl().isEmpty()) this.homeTeamLogo.setImageResource(R.drawable.img_logo);
        else Picasso.get().load(getMatchModel().getHomeTeam().getLogoUrl()).into(this.homeTeamLogo, null);
        //Setting Away Team
        this.awayTeamName.setText(getMatchModel().getAwayTeam().getShortName());
        if(getMatchModel().getAwayTeam().getLogoUrl().isEmpty()) this.awayTeamLogo.setImageResource(R.drawable.img_logo);
        else Picasso.get().load(getMatchModel().getAwayTeam().getLogoUrl()).into(this.awayTeamLogo, null);
        this.matchStatusText.setText(getMatchModel().getStatusNote());

        // Team 01 Variables
        EntityInningModel inning1;
        // A missing innings becomes a blank EntityInningModel so bindInnings always has a model.
        // For example, with one innings, index 0 fills team 1 and team 2 gets a blank.
        if (getScoreboardModel().getInnings().size() > 0)
            inning1 = getScoreboardModel().getInnings().get(0);
        else
            inning1 = new EntityInningModel();
        //Team 02 Variables
        EntityInningModel inning2;
        if (getScoreboardModel().getInnings().size() > 1)
            inning2 = getScoreboardModel().getInnings().get(1);
        else
            inning2 = new EntityInningModel();

        inning1.getBowlersList();
        // true binds into the team 1 widgets and false into the team 2 widgets.
        this.bindInnings(inning1, true);
        inning2.getBowlersList();
        this.bindInnings(inning2, false);
        // A header shows only when its innings id is above 0; otherwise the whole header is GONE.
        // Its details block is toggled separately in onClickView.
        this.team1Header.setVisibility(inning1.getInningId() > 0 ? View.VISIBLE : View.GONE);
        this.team2Header.setVisibility(inning2.getInningId() > 0 ? View.VISIBLE : View.GONE);

        // Live matches schedule refreshRunnable 4000 ms (4 s) later; onDestroyView removes it again.
        if (getMatchModel().isLive()) {
            handler.postDelayed(refreshRunnable, 4000L);
        }
    }

    /**
     * Joins the did-not-bat names with ", "; for example, A, B and C give "A, B, C". An empty list
     * leaves the text empty and hides the did-not-bat row. isHomeTeam picks the team 1 or team 2
     * widgets. Each list gets a new ScoreboardAdapter, with mode 1 for batsmen, 2 for bowlers and
     * 3 for fall of wickets.
     */
    public final void bindInnings(EntityInningModel inning, boolean isHomeTeam) {
        String playerName = "";
        for (EntityPlayerScoreModel batsman : inning.getDidNotBat()) {
            if (playerName.isEmpty())
                playerName = batsman.getName();
            else
                playerName = playerName + ", " + batsman.getName();
        }

        if (isHomeTeam){
            //Setting Team 01 Live Score
            this.team1Name.setText(inning.getShortName());
            // Score reads runs-wickets, two spaces, then overs in brackets and a trailing space.
            // For example, 150, 4 and 18.2 give "150-4  (18.2) ".
            this.team1Score.setText(inning.getEquationModel().getRuns() + "-" + inning.getEquationModel().getWickets() + "  (" + inning.getEquationModel().getOvers() + ") ");
            //Setting Team 01 Batsmen List
            this.team1BatsmenList.setAdapter(new ScoreboardAdapter(context, inning.getBatsmenList(), 1));
            this.team1DidNotBatLayout.setVisibility(!playerName.isEmpty() ? View.VISIBLE : View.GONE);
            this.team1DidNotBatText.setText(playerName);
            //Setting Team 01 Bowler List
            this.team1BowlersList.setAdapter(new ScoreboardAdapter(context, inning.getBowlersList(), 2));
            //Setting Team 01 Fall of Wicket
            this.team1FallOfWicketList.setAdapter(new ScoreboardAdapter(context, inning.getFallOfWicketList(), 3));
        }
        else {
            //Setting Team 02 Live Score
            this.team2Name.setText(inning.getShortName());
            this.team2Score.setText(inning.getEquationModel().getRuns() + "-" + inning.getEquationModel().getWickets() + "  (" + inning.getEquationModel().getOvers() + ") ");
            //Setting Team 02 Batsmen List
            this.team2BatsmenList.setAdapter(new ScoreboardAdapter(context, inning.getBatsmenList(), 1));
            this.team2DidNotBatLayout.setVisibility(!playerName.isEmpty() ? View.VISIBLE : View.GONE);
            this.team2DidNotBatText.setText(playerName);
            //Setting Team 02 Bowler List
            this.team2BowlersList.setAdapter(new ScoreboardAdapter(context, inning.getBowlersList(), 2));
            //Setting Team 02 Fall of Wicket
            this.team2FallOfWicketList.setAdapter(new ScoreboardAdapter(context, inning.getFallOfWicketList(), 3));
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
        // Both headers go through setClickEvent; onClickView tells them apart by object identity.
        this.setClickEvent(this.team1Header);
        this.setClickEvent(this.team2Header);

        // Type 0 marks the listener that answers the swipe. Its onRefresh builds a separate type 1
        // listener for the reload callback.
        swipeRefresh.setOnRefreshListener(new ScoreboardRefreshListener(this, 0));
    }

    @Override
    public void onClickView(View v) {
        // Tapping a header flips its own details block and always hides the other team's, so after
        // any header tap at most one block is open.
        if (v == this.team1Header) {
            this.team1Details.setVisibility(this.team1Details.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            this.team2Details.setVisibility(View.GONE);
            this.team1Expanded = !team1Expanded;
        }
        else if (v == this.team2Header) {
            this.team2Details.setVisibility(this.team2Details.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            this.team1Details.setVisibility(View.GONE);
            this.team2Expanded = !team2Expanded;
        }
        else return;
        // Every header tap ends with a smooth scroll to the top of the page.
        this.rootScrollView.smoothScrollTo(0, 0);
    }
}
