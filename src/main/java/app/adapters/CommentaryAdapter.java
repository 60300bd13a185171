/*
 * Binds cricket commentary entries to RecyclerView rows and picks one of three row shapes for each
 * entry from its event string: a ball, a wicket or an over summary. The constructor copies the
 * given entries into the adapter's own list and keeps the match details. The over-summary branch
 * uses those details to turn batsman and bowler ids into player titles. onCreateViewHolder
 * inflates one item layout for every row, and onBindViewHolder shows or hides that layout's
 * sections for each entry. Each holder registers a text watcher on its run view, so setting the
 * run text during binding also recolours the run bubble.
 */
package app.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base.NumberUtils;
import text.TextBuilder;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityCommentaryModel;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchDetailsModel;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityPlayerModel;
import cricket.dreamteamcricket11.app.R;
import strings.StringJoinUtils;

import java.util.ArrayList;

public class CommentaryAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Filled with a copy of the constructor's list, so later changes to the caller's list are not
     * seen here.
     */
    public ArrayList<EntityCommentaryModel> commentaries = new ArrayList<>();

    /**
     * Read in this file only by the over-summary branch of onBindViewHolder, which looks up player
     * titles by id.
     */
    public EntityMatchDetailsModel matchDetails;

    public CommentaryAdapter(Context context, ArrayList<EntityCommentaryModel> items, EntityMatchDetailsModel matchDetails) {
        this.context = context;
        this.matchDetails = matchDetails;
        // addAll throws on a null list, so callers must pass a list, which may be empty.
        this.commentaries.addAll(items);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored. One layout holds the ball, wicket and over sections, and binding
        // hides the ones a row doesn't use.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_commentary_child_list_item,
                parent, false);
        return new CommentaryViewHolder(view);
    }

    /**
     * Each branch sets the visibility of both layouts, and the summary's background, because
     * holders are recycled, and an unset layout would keep the previous row's state.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates CommentaryViewHolder.
        CommentaryViewHolder commentaryViewHolder = (CommentaryViewHolder) holder;

        // The match ignores case, so "Ball" and "BALL" also take this branch. A null event throws
        // here.
        if (commentaries.get(position).getEvent().equalsIgnoreCase("ball")) {
            commentaryViewHolder.ballDetailsLayout.setVisibility(View.VISIBLE);
            commentaryViewHolder.overLayout.setVisibility(View.GONE);
            // Over and ball are joined with a dot, e.g. over 12 and ball 3 show as "12.3".
            commentaryViewHolder.overCountView.setText(commentaries.get(position).getOver() + "." +
                    commentaries.get(position).getBall());
            // Appending an empty string turns the score into text. Setting it fires the holder's
            // runsTextWatcher, which picks the bubble colour from this value.
            commentaryViewHolder.runView.setText(commentaries.get(position).getScore() + "");
            commentaryViewHolder.descriptionView.setText(commentaries.get(position).getCommentary());
        } else if (commentaries.get(position).getEvent().equalsIgnoreCase("wicket")) {
            // A wicket row shows only the red summary, with the dismissal text after "Wicket: ".
            // The player block is hidden because a recycled holder may still show it from an over
            // row.
            commentaryViewHolder.ballDetailsLayout.setVisibility(View.GONE);
            commentaryViewHolder.overLayout.setVisibility(View.VISIBLE);
            commentaryViewHolder.overLayout.setBackground(context.getResources().
                    getDrawable(R.drawable.round_red_fill_5dp));
            commentaryViewHolder.overEndDescriptionView.setText(TextBuilder.start( "Wicket: ").
                    append(commentaries.get(position).getHowOut()).toString());
            commentaryViewHolder.playerModelLayout.setVisibility(View.GONE);
        } else {
            // Any event other than ball or wicket becomes a gray over summary that shows the
            // entry's commentary text.
            commentaryViewHolder.ballDetailsLayout.setVisibility(View.GONE);
            commentaryViewHolder.overLayout.setVisibility(View.VISIBLE);
            commentaryViewHolder.overLayout.setBackground(context.getResources().
                    getDrawable(R.drawable.round_gray_fill_10dp));
            commentaryViewHolder.overEndDescriptionView.setText(commentaries.get(position).getCommentary());
            // Indexes 0 and 1 of both lists are read, so the block needs at least two batsmen and
            // two bowlers. With fewer, it is hidden instead.
            if (commentaries.get(position).getBats().size() > 1 && commentaries.get(position).
                    getBowls().size() > 1) {

                commentaryViewHolder.playerModelLayout.setVisibility(View.VISIBLE);
                EntityPlayerModel b1 = commentaries.get(position).getBats().get(0);
                EntityPlayerModel b2 = commentaries.get(position).getBats().get(1);
                EntityPlayerModel bl1 = commentaries.get(position).getBowls().get(0);
                EntityPlayerModel bl2 = commentaries.get(position).getBowls().get(1);

                // Each player title comes from matchDetails: the entry's id is parsed with
                // NumberUtils.parseRoundedInt and then looked up with getPlayerById.
                String bat1 = matchDetails.getPlayerById(NumberUtils.parseRoundedInt(b1.getBatsmanId())).
                        getTitle();
                String bat2 = matchDetails.getPlayerById(NumberUtils.parseRoundedInt(b2.getBatsmanId())).
                        getTitle();
                // A batting line is the title, the runs, then the balls faced in parentheses, e.g.
                // 34 runs off 21 balls shows as "Name 34 (21)".
                String bat1Score = StringJoinUtils.join(bat1, " ").
                        append(b1.getRuns()).append(" (").append(b1.getBallsFaced()).append(")").toString();
                String bat2Score = StringJoinUtils.join(bat2, " ").
                        append(b2.getRuns()).append(" (").append(b2.getBallsFaced()).append(")").toString();
                String bowl1 = matchDetails.getPlayerById(NumberUtils.parseRoundedInt(bl1.getBowlerId())).
                        getTitle();
                String bowl2 = matchDetails.getPlayerById(NumberUtils.parseRoundedInt(bl2.getBowlerId())).
                        getTitle();

                // A bowling line is the title, then overs-maidens-runs-wickets, e.g. 4 overs, 0
                // maidens, 28 runs and 2 wickets show as "Name 4-0-28-2".
                String bowl1Score = StringJoinUtils.join(bowl1, " ").
                        append(bl1.getOvers()).append("-").append(bl1.getMaidens()).append("-").append(bl1.getRunsConceded()).
                        append("-").append(bl1.getWickets()).toString();

                String bowl2Score = StringJoinUtils.join(bowl2, " ").
                        append(bl2.getOvers()).append("-").append(bl2.getMaidens()).append("-").append(bl2.getRunsConceded()).
                        append("-").append(bl2.getWickets()).toString();

                commentaryViewHolder.player1View.setText(bat1Score);
                commentaryViewHolder.player2View.setText(bat2Score);
                commentaryViewHolder.bowler1View.setText(bowl1Score);
                commentaryViewHolder.bowler2View.setText(bowl2Score);
            } else {
                commentaryViewHolder.playerModelLayout.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        // Guards against a null list, which happens only if the public field is reassigned to
        // null.
        return commentaries == null ? 0 : commentaries.size();
    }


    /**
     * Looks up its views once at creation. As an inner class, its watcher can reach runView and
     * context directly.
     */
    public class CommentaryViewHolder extends RecyclerView.ViewHolder {
        public TextView overCountView, runView, descriptionView, overEndDescriptionView,
                player1View, player2View, bowler1View, bowler2View;
        /**
         * The item view's context, which the watcher uses to load the ring drawables.
         */
        public Context context;
        public LinearLayout ballDetailsLayout, overLayout, playerModelLayout;

        public CommentaryViewHolder(@NonNull View itemView) {
            super(itemView);
            context = itemView.getContext();
            ballDetailsLayout = itemView.findViewById(R.id.CustomCommentaryChildItem_llBallDetails);
            overCountView = itemView.findViewById(R.id.CustomCommentaryChildItem_tvOverCount);
            runView = itemView.findViewById(R.id.CustomCommentaryChildItem_tvRun);
            // runsTextWatcher is already set here because field initialisers run right after
            // super(). The watcher stays attached across recycling and reacts to every setText on
            // runView.
            runView.addTextChangedListener(runsTextWatcher);
            descriptionView = itemView.findViewById(R.id.CustomCommentaryChildItem_tvDescription);
            overLayout = itemView.findViewById(R.id.CustomCommentaryChildItem_llOverLayout);
            playerModelLayout = itemView.findViewById(R.id.CustomCommentaryChildItem_llPlayerModel);
            overEndDescriptionView = itemView.findViewById(R.id.CustomCommentaryChildItem_tvOverEndDescription);
            player1View = itemView.findViewById(R.id.CustomCommentaryChildItem_tvPlayer1);
            player2View = itemView.findViewById(R.id.CustomCommentaryChildItem_tvPlayer2);
            bowler1View = itemView.findViewById(R.id.CustomCommentaryChildItem_tvBowler1);
            bowler2View = itemView.findViewById(R.id.CustomCommentaryChildItem_tvBowler2);
        }

        // Colours the run bubble by the runs scored on the ball
        public TextWatcher runsTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text leaves the current background unchanged.
                if (s.toString().length() > 0) {
                    // 0 gives a gray ring, 4 or 6 a blue ring, and any other count a green ring,
                    // e.g. "2" turns green.
                    if (NumberUtils.parseRoundedInt(s.toString()) == 0) {
                        runView.setBackground(context.getResources().getDrawable(R.drawable.ring_gray));
                    } else if (NumberUtils.parseRoundedInt(s.toString()) == 4) {
                        runView.setBackground(context.getResources().getDrawable(R.drawable.ring_blue));
                    } else if (NumberUtils.parseRoundedInt(s.toString()) == 6) {
                        runView.setBackground(context.getResources().getDrawable(R.drawable.ring_blue));
                    } else {
                        runView.setBackground(context.getResources().getDrawable(R.drawable.ring_green));
                    }
                }
            }
        };
    }
}
