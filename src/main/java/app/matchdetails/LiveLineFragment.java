/*
 * Shows the live view for the host MatchDetailsActivity's match: team names, logos and full
 * scores, run rate, required rate and target, the two current batters' stats, the current bowler,
 * and a grid of up to 24 recent deliveries. refreshView redraws all of this from the activity's
 * match, matchDetails and scoreboard, falling back to new empty models when the activity holds
 * none. It shows the no-data layout when fewer than two batters are known. While the match is live
 * it posts refreshTask four seconds later. A swipe reloads through LiveLineRefreshListener, whose
 * onLoaded calls refreshView. Tapping a batter or the bowler opens that player's details.
 * onDestroyView drops any pending task.
 */
package app.matchdetails;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.squareup.picasso.Picasso;

import cricket.dreamteamcricket11.app.Activity.UserModule.MatchDetails.MatchDetailsActivity;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityCommentaryModel;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchDetailsModel;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchModel;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityScoreboardModel;
import cricket.dreamteamcricket11.app.R;

import java.util.ArrayList;
import java.util.Collections;

import ads.CustomDialogs;
import app.adapters.LiveBallAdapter;
import app.base.BaseFragment;
import app.base.NumberUtils;
import app.upload.UiAction;

public class LiveLineFragment extends BaseFragment {

    public LinearLayout dataLayout, noDataLayout;
    public SwipeRefreshLayout swipeRefresh;
    public ImageView homeTeamIcon, awayTeamIcon;
    public TextView homeTeamName, homeTeamScore, awayTeamName, awayTeamScore, runRate, requiredRunRate, target, batter1Name, batter1Runs, batter1BallsFaced, batter1Fours, batter1Sixes, batter1StrikeRate, batter2Name, batter2Runs, batter2BallsFaced, batter2Fours, batter2Sixes, batter2StrikeRate, bowlerName;
    public final static int DEFAULT_MODE = 0;
    public Handler refreshHandler;
    public Runnable refreshTask;
    public RecyclerView last24BallsList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_match_details_live_line;
    }

    /**
     * Returns a new empty model when the activity has no details yet, so callers can chain getters
     * without null checks.
     */
    public final EntityMatchDetailsModel getMatchDetails() {
        return ((MatchDetailsActivity) context).matchDetails == null ? new EntityMatchDetailsModel() : ((MatchDetailsActivity) context).matchDetails;
    }

    /**
     * Same fallback for the scoreboard, which onClickView uses to look players up by id.
     */
    public final EntityScoreboardModel getScoreboard() {
        return ((MatchDetailsActivity) context).scoreboard == null ? new EntityScoreboardModel() : ((MatchDetailsActivity) context).scoreboard;
    }

    @Override
    public void bindViews(View view, Bundle savedInstanceState) {
        swipeRefresh = view.findViewById(R.id.MatchDetailsCricLive_swipeRefreshView);
        dataLayout = view.findViewById(R.id.MatchDetailsCricLive_llDataLayout);
        noDataLayout = view.findViewById(R.id.MatchDetailsCricLive_llNoDataFound);
        homeTeamIcon = view.findViewById(R.id.MatchDetailsCricLive_ivHomeTeamNameIcon);
        homeTeamName = view.findViewById(R.id.MatchDetailsCricLive_tvHomeTeamName);
        homeTeamScore = view.findViewById(R.id.MatchDetailsCricLive_tvHomeTeamScore);
        awayTeamIcon = view.findViewById(R.id.MatchDetailsCricLive_ivAwayTeamNameIcon);
        awayTeamName = view.findViewById(R.id.MatchDetailsCricLive_tvAwayTeamName);
        awayTeamScore = view.findViewById(R.id.MatchDetailsCricLive_tvAwayTeamScore);
        runRate = view.findViewById(R.id.MatchDetailsCricLive_tvRunRate);
        requiredRunRate = view.findViewById(R.id.MatchDetailsCricLive_tvRequiredRunRate);
        target = view.findViewById(R.id.MatchDetailsCricLive_tvTarget);
        batter1Name = view.findViewById(R.id.MatchDetailsCricLive_tvBatter1);
        // The underline marks the three name views that respond to taps in onClickView.
        batter1Name.setPaintFlags(batter1Name.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        batter1Runs = view.findViewById(R.id.MatchDetailsCricLive_tvBatter1Runs);
        batter1BallsFaced = view.findViewById(R.id.MatchDetailsCricLive_tvBatter1BallFaced);
        batter1Fours = view.findViewById(R.id.MatchDetailsCricLive_tvBatter1Fours);
        batter1Sixes = view.findViewById(R.id.MatchDetailsCricLive_tvBatter1Six);
        batter1StrikeRate = view.findViewById(R.id.MatchDetailsCricLive_tvBatter1StrikeRate);
        batter2Name = view.findViewById(R.id.MatchDetailsCricLive_tvBatter2);
        batter2Name.setPaintFlags(batter2Name.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        batter2Runs = view.findViewById(R.id.MatchDetailsCricLive_tvBatter2Runs);
        batter2BallsFaced = view.findViewById(R.id.MatchDetailsCricLive_tvBatter2BallFaced);
        batter2Fours = view.findViewById(R.id.MatchDetailsCricLive_tvBatter2Fours);
        batter2Sixes = view.findViewById(R.id.MatchDetailsCricLive_tvBatter2Six);
        batter2StrikeRate = view.findViewById(R.id.MatchDetailsCricLive_tvBatter2StrikeRate);
        bowlerName = view.findViewById(R.id.MatchDetailsCricLive_tvBowler);
        bowlerName.setPaintFlags(bowlerName.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        last24BallsList = view.findViewById(R.id.MatchDetailsCricLive_rvLast24Balls);
        last24BallsList.setHasFixedSize(true);
        // Six cells per row, so a full set of 24 deliveries fills four rows.
        last24BallsList.setLayoutManager(new GridLayoutManager(context, 6));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(context.getDrawable(R.drawable.divider2));
        last24BallsList.addItemDecoration(dividerItemDecoration);
        // Created before refreshView below, because refreshView posts refreshTask to this handler.
        refreshHandler = new Handler();
        refreshTask = new UiAction(this);
        refreshView();
    }

    @SuppressLint("SetTextI18n")
    public final void refreshView() {
        homeTeamName.setText(getMatchModel().getHomeTeam().getName());
        homeTeamScore.setText(getMatchModel().getHomeTeam().getScoresFull());
        if (getMatchModel().getHomeTeam().getLogoUrl().isEmpty())
            homeTeamIcon.setImageResource(R.drawable.img_logo);
        else
            Picasso.get().load(getMatchModel().getHomeTeam().getLogoUrl()).into(homeTeamIcon, null);
        awayTeamName.setText(getMatchModel().getAwayTeam().getName());
        awayTeamScore.setText(getMatchModel().getAwayTeam().getScoresFull());
        if (getMatchModel().getAwayTeam().getLogoUrl().isEmpty())
            awayTeamIcon.setImageResource(R.drawable.img_logo);
        else
            Picasso.get().load(getMatchModel().getAwayTeam().getLogoUrl()).into(awayTeamIcon, null);
        runRate.setText(getMatchDetails().getLiveInning().getEquations().getRunrate());
        // The rate is turned into a string by concatenation and shown as "-" only when that string
        // is empty.
        requiredRunRate.setText(("" + getMatchDetails().getLiveScore().getRequiredRunRate()).isEmpty() ? "-" : ("" + getMatchDetails().getLiveScore().getRequiredRunRate()));
        // A target of 0 or less shows "-"; for example, 168 is shown as "168".
        target.setText(getMatchDetails().getLiveScore().getTarget() > 0 ? ("" + getMatchDetails().getLiveScore().getTarget()) : "-");
        // Both index 0 and index 1 are read below, so at least two batters are required; with zero
        // or one, the data layout is hidden and the no-data layout is shown instead.
        if (getMatchDetails().getBatsmenList().size() > 1) {
            dataLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            batter1Name.setText(getMatchDetails().getBatsmenList().get(0).getName());
            batter1Runs.setText("" + getMatchDetails().getBatsmenList().get(0).getRuns());
            batter1Fours.setText("" + getMatchDetails().getBatsmenList().get(0).getFours());
            batter1Sixes.setText("" + getMatchDetails().getBatsmenList().get(0).getSixes());
            batter1BallsFaced.setText("" + getMatchDetails().getBatsmenList().get(0).getBallsFaced());
            batter1StrikeRate.setText(getMatchDetails().getBatsmenList().get(0).getStrikeRate());

            batter2Name.setText(getMatchDetails().getBatsmenList().get(1).getName());
            batter2Runs.setText("" + getMatchDetails().getBatsmenList().get(1).getRuns());
            batter2Fours.setText("" + getMatchDetails().getBatsmenList().get(1).getFours());
            batter2Sixes.setText("" + getMatchDetails().getBatsmenList().get(1).getSixes());
            batter2BallsFaced.setText("" + getMatchDetails().getBatsmenList().get(1).getBallsFaced());
            batter2StrikeRate.setText(getMatchDetails().getBatsmenList().get(1).getStrikeRate());

            // At the start of an innings the bowler list can still be empty.
            bowlerName.setText(getMatchDetails().getBowlerList().isEmpty() ? "" : getMatchDetails().getBowlerList().get(0).getName());

            // Reversed in a copy, so the shared list keeps its order for the next refresh and
            // the other tabs.
            ArrayList<EntityCommentaryModel> commentaries = new ArrayList<>(getMatchDetails().getCommentaries());
            Collections.reverse(commentaries);
            // Up to 24 deliveries, skipping over-end entries
            ArrayList<EntityCommentaryModel> balls = new ArrayList<>();
            // i counts only the deliveries that are kept. The loop still walks the whole list but
            // stops adding after 24, so with 30 entries of which 3 are over-end markers, the first
            // 24 of the 27 deliveries are kept, in reversed order.
            int i = 0;
            for (EntityCommentaryModel ball : commentaries) {
                if (!ball.getEvent().equalsIgnoreCase("overend") && i < 24) {
                    balls.add(ball);
                    i++;
                }
            }
            // A new adapter is set on each refresh, replacing the previous ball list.
            last24BallsList.setAdapter(new LiveBallAdapter(context, balls));
        } else {
            // The batter, bowler and ball views keep whatever an earlier refresh left in them;
            // they are only hidden.
            dataLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
        // Keep polling while the match is live
        if (getMatchModel().isLive())
            refreshHandler.postDelayed(refreshTask, 1000 * 4);
    }

    @Override
    public void setupViews() {
        // Taps on these three views are checked against each field in onClickView.
        setClickEvent(batter1Name);
        setClickEvent(batter2Name);
        setClickEvent(bowlerName);
        // Each swipe passes a second listener, built with mode 1, as the load callback.
        swipeRefresh.setOnRefreshListener(new LiveLineRefreshListener(this, DEFAULT_MODE));
    }

    @Override
    public void onClickView(View view) {
        // Each batter and bowler tap checks the list size for its own index and shows the
        // no-result message when that entry is missing.
        if (view == batter1Name) {
            // The batter id string is parsed with NumberUtils.parseRoundedInt and looked up in the
            // scoreboard, which is an empty model when the activity has none.
            if (getMatchDetails().getBatsmenList().size() > 0)
                CustomDialogs.showPlayerDetails(activity, getScoreboard().getPlayerById(NumberUtils.parseRoundedInt(getMatchDetails().getBatsmenList().get(0).getBatsmanId())));
            else
                showErrorMessage(context.getResources().getString(R.string.no_result_found));
        } else if (view == batter2Name) {
            // The second batter needs a list of at least two entries; with fewer, the no-result
            // message is shown.
            if (getMatchDetails().getBatsmenList().size() > 1)
                CustomDialogs.showPlayerDetails(activity, getScoreboard().getPlayerById(NumberUtils.parseRoundedInt(getMatchDetails().getBatsmenList().get(1).getBatsmanId())));
            else
                showErrorMessage(context.getResources().getString(R.string.no_result_found));
        } else if (view == bowlerName) {
            // Uses the first bowler's id, so an empty bowler list shows the no-result message
            // instead.
            if (getMatchDetails().getBowlerList().size() > 0)
                CustomDialogs.showPlayerDetails(activity, getScoreboard().getPlayerById(NumberUtils.parseRoundedInt(getMatchDetails().getBowlerList().get(0).getBowlerId())));
            else
                showErrorMessage(context.getResources().getString(R.string.no_result_found));
        }
    }

    /**
     * Requires a MatchDetailsActivity host; any other host makes the cast throw
     * ClassCastException.
     */
    public final EntityMatchModel getMatchModel() {
        return ((MatchDetailsActivity) context).getMatch();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a pending refresh so refreshView is not run after the views are destroyed.
        refreshHandler.removeCallbacks(refreshTask);
    }
}
