/*
 * Shows one bubble per delivery from a copy of the given list, so later changes to the caller's
 * list do not reach the grid. Each bind parses the ball's score and then picks the text and
 * background. A wicket event overrides the score with W on a red fill. Otherwise the score text is
 * shown, with a ring chosen from the parsed runs.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.NumberUtils;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityCommentaryModel;
import cricket.dreamteamcricket11.app.R;

import java.util.ArrayList;

/**
 * The live line's grid of recent deliveries: each cell shows the runs of one ball in a bubble
 * coloured like the commentary list (gray dot ball, blue boundary, green other runs), or "W" on
 * red for a wicket.
 */
public class LiveBallAdapter extends RecyclerView.Adapter<LiveBallAdapter.BallViewHolder> {
    public Context context;
    public ArrayList<EntityCommentaryModel> balls = new ArrayList<>();

    public LiveBallAdapter(Context context, ArrayList<EntityCommentaryModel> balls) {
        this.context = context;
        // addAll copies the references into this adapter's own list; a null argument throws here.
        this.balls.addAll(balls);
    }

    @Override
    public BallViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BallViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_live_ball_item, parent, false));
    }

    @Override
    public void onBindViewHolder(BallViewHolder holder, int position) {
        EntityCommentaryModel ball = balls.get(position);
        // Parsed for every ball, wickets included, but only the non-wicket branch uses the result.
        int runs = NumberUtils.parseRoundedInt(ball.getScore());
        // Green is the default and stays for any runs other than 0, 4 and 6, e.g. 1, 2, 3 or 5.
        int background = R.drawable.ring_green;
        // The event comparison ignores case; a null event throws here.
        if (ball.getEvent().equalsIgnoreCase("wicket")) {
            holder.runView.setText("W");
            background = R.drawable.round_red_fill_5dp;
        } else {
            holder.runView.setText(ball.getScore());
            if (runs == 0) background = R.drawable.ring_gray;
            else if (runs == 4 || runs == 6) background = R.drawable.ring_blue;
        }
        holder.runView.setBackgroundResource(background);
    }

    @Override
    public int getItemCount() {
        return balls.size();
    }

    public static class BallViewHolder extends RecyclerView.ViewHolder {
        public TextView runView;

        public BallViewHolder(View itemView) {
            super(itemView);
            runView = itemView.findViewById(R.id.CustomLiveBallItem_tvRun);
        }
    }
}
