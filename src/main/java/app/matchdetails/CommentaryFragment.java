/*
 * Shows the two team headers (short name, rounded logo, score) and the commentary list for the
 * match held by the host MatchDetailsActivity, reading every value from that activity's match and
 * matchDetails rather than keeping its own copy. bindViews finds and styles the views, creates the
 * handler and refresh task, then calls refreshView, which redraws everything from the activity's
 * current data and, while the match is live, posts refreshTask four seconds later. A swipe goes
 * through CommentaryRefreshListener to the activity's loadMatchDetails, and its onLoaded calls
 * refreshView again. onDestroyView drops any pending refreshTask.
 */
package app.matchdetails;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import cricket.dreamteamcricket11.app.Activity.UserModule.MatchDetails.MatchDetailsActivity;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityCommentaryModel;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchDetailsModel;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchModel;
import cricket.dreamteamcricket11.app.R;

import java.util.ArrayList;
import java.util.Collections;

import app.adapters.CommentaryAdapter;
import app.base.UiUtils;
import app.base.BaseFragment;
import app.upload.UiAction;

public class CommentaryFragment extends BaseFragment {

    public SwipeRefreshLayout swipeRefresh;
    public TextView homeTeamName, homeTeamScore, awayTeamName, awayTeamScore;
    public ShapeableImageView homeTeamLogo, awayTeamLogo;
    public RecyclerView commentaryList;

    public final static int DEFAULT_MODE = 0;
    public Handler refreshHandler;
    public Runnable refreshTask;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_match_details_commentary;
    }

    @Override
    public void bindViews(View view, Bundle savedInstanceState) {
        swipeRefresh = view.findViewById(R.id.MatchDetailCommentary_swipeRefreshView);
        homeTeamName = view.findViewById(R.id.MatchDetailCommentary_tvHomeTeam);
        homeTeamScore = view.findViewById(R.id.MatchDetailCommentary_tvHomeTeamScore);
        homeTeamLogo = view.findViewById(R.id.MatchDetailCommentary_ivHomeTeam);
        // The builder starts from the view's current shape, so only the corners change; the 7.0 dp
        // radius is converted to pixels through UiUtils before it is applied.
        ShapeAppearanceModel.Builder homeLogoShape = new ShapeAppearanceModel.Builder(homeTeamLogo.getShapeAppearanceModel());
        homeLogoShape.setAllCorners(CornerFamily.ROUNDED, UiUtils.getInstance().dpToPx(7.0F, context));
        homeTeamLogo.setShapeAppearanceModel(homeLogoShape.build());
        awayTeamName = view.findViewById(R.id.MatchDetailCommentary_tvAwayTeam);
        awayTeamScore = view.findViewById(R.id.MatchDetailCommentary_tvAwayTeamScore);
        awayTeamLogo = view.findViewById(R.id.MatchDetailCommentary_ivAwayTeam);
        ShapeAppearanceModel.Builder awayLogoShape = new ShapeAppearanceModel.Builder(awayTeamLogo.getShapeAppearanceModel());
        awayLogoShape.setAllCorners(CornerFamily.ROUNDED, UiUtils.getInstance().dpToPx(7.0F, context));
        awayTeamLogo.setShapeAppearanceModel(awayLogoShape.build());
        commentaryList = view.findViewById(R.id.MatchDetailCommentary_rvCommentaryList);
        // Sizes are declared fixed so item changes do not force the RecyclerView to re-measure
        // itself.
        commentaryList.setHasFixedSize(true);
        commentaryList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The no-argument Handler binds to the looper of the thread running bindViews, so
        // refreshTask later runs on that same thread.
        refreshHandler = new Handler();
        refreshTask = new UiAction(this);
        // Must come last: refreshView touches every view found above and posts refreshTask, so
        // running it earlier would dereference null fields.
        refreshView();
    }

    public final void refreshView() {
        homeTeamName.setText(getMatchModel().getHomeTeam().getShortName());
        // A "*" in the full score marks the batting side; the other side's score goes back to
        // the normal typeface
        homeTeamScore.setTypeface(Typeface.DEFAULT);
        awayTeamScore.setTypeface(Typeface.DEFAULT);
        // Only one side is bolded: if both full scores contain "*", the else-if leaves the away
        // score plain. The reset to DEFAULT on the two lines above is what removes a stale bold on
        // later refreshes.
        if (getMatchModel().getHomeTeam().getScoresFull().contains("*"))
            homeTeamScore.setTypeface(homeTeamScore.getTypeface(), Typeface.BOLD);
        else if (getMatchModel().getAwayTeam().getScoresFull().contains("*"))
            awayTeamScore.setTypeface(awayTeamScore.getTypeface(), Typeface.BOLD);
        if (getMatchModel().getHomeTeam().getLogoUrl().isEmpty())
            homeTeamLogo.setImageResource(R.drawable.img_logo);
        else {
            // The bundled logo is shown while Picasso loads the URL, and the null callback means
            // load failures are not reported here.
            RequestCreator request = Picasso.get().load(getMatchModel().getHomeTeam().getLogoUrl());
            request.placeholder(R.drawable.img_logo);
            request.into(homeTeamLogo, null);
        }
        awayTeamName.setText(getMatchModel().getAwayTeam().getShortName());
        if (getMatchModel().getAwayTeam().getLogoUrl().isEmpty())
            awayTeamLogo.setImageResource(R.drawable.img_logo);
        else {
            RequestCreator request = Picasso.get().load(getMatchModel().getAwayTeam().getLogoUrl());
            request.placeholder(R.drawable.img_logo);
            request.into(awayTeamLogo, null);
        }
        // When the full score is empty the score text is left untouched. Otherwise, for example,
        // scores "145/3" with overs "17.2" gives "145/3 (17.2)", empty overs gives "145/3 (0)",
        // and empty scores gives "0/0".
        if (!getMatchModel().getHomeTeam().getScoresFull().isEmpty())
            homeTeamScore.setText(getMatchModel().getHomeTeam().getScores().isEmpty() ? "0/0" : getMatchModel().getHomeTeam().getScores() + " (" + (getMatchModel().getHomeTeam().getOvers().isEmpty() ? "0" : getMatchModel().getHomeTeam().getOvers()) + ")");
        if (!getMatchModel().getAwayTeam().getScoresFull().isEmpty())
            awayTeamScore.setText(!getMatchModel().getAwayTeam().getScores().isEmpty() ? getMatchModel().getAwayTeam().getScores() + " (" + (!getMatchModel().getAwayTeam().getOvers().isEmpty() ? getMatchModel().getAwayTeam().getOvers() : "0") + ")" : "0/0");
        ArrayList<EntityCommentaryModel> commentaries = new ArrayList<>();
        // A null matchDetails on the activity is replaced by a freshly built model, so the list is
        // filled without dereferencing null.
        commentaries.addAll(((MatchDetailsActivity) context).matchDetails == null ? new EntityMatchDetailsModel().getCommentaries() : ((MatchDetailsActivity) context).matchDetails.getCommentaries());
        // Reversing acts on this new list only, so the activity's commentary list keeps its stored
        // order for later refreshes.
        Collections.reverse(commentaries);
        // The adapter gets the reversed list plus the same match details, again falling back to a
        // new model when the activity has none.
        commentaryList.setAdapter(new CommentaryAdapter(context, commentaries, ((MatchDetailsActivity) context).matchDetails == null ? new EntityMatchDetailsModel() : ((MatchDetailsActivity) context).matchDetails));
        // Keep polling while the match is live
        if (getMatchModel().isLive())
            refreshHandler.postDelayed(refreshTask, 1000 * 4);
    }

    @Override
    public void setupViews() {
        // The listener built here only answers swipes; each swipe passes a second listener, built
        // with mode 2, as the load callback.
        swipeRefresh.setOnRefreshListener(new CommentaryRefreshListener(this, DEFAULT_MODE));
    }

    @Override
    public void onClickView(View view) {

    }

    /**
     * Requires the fragment to be hosted by MatchDetailsActivity; any other host makes the cast
     * throw ClassCastException.
     */
    public final EntityMatchModel getMatchModel() {
        return ((MatchDetailsActivity) context).getMatch();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the posted task stops a pending refresh from running against views that no
        // longer exist.
        refreshHandler.removeCallbacks(refreshTask);
    }
}
