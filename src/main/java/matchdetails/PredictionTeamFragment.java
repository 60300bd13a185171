/*
 * Fills the prediction's team tab from one MatchPredictionModel. bindViews finds the views, writes
 * both team names, loads each non-empty logo URL with Picasso and renders the team text as HTML.
 * The choice between the data and no-data layouts is made on the rendered text, so markup that
 * renders to nothing or to "NA" also counts as missing. setupViews and onClickView do nothing.
 */
package matchdetails;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import app.base.BaseFragment;
import cricket.dreamteamcricket11.app.Models.RestApi.MatchPredictionModel;
import cricket.dreamteamcricket11.app.R;

/**
 * The prediction's team tab: both sides with their logos and the predicted team (HTML). Like the
 * preview tab, a team text that reads "NA" (or none) shows the no-data view instead.
 */
public class PredictionTeamFragment extends BaseFragment {

    public MatchPredictionModel predictionModel;
    public TextView teamLeftName, teamRightName, teamTextView;
    public ImageView teamLeftLogo, teamRightLogo;
    public LinearLayout dataLayout, noDataLayout;

    /**
     * The constructor the system calls when it re-creates the fragment; the host activity then
     * adds a new one with its model.
     */
    public PredictionTeamFragment() {
        this(null);
    }

    public PredictionTeamFragment(MatchPredictionModel predictionModel) {
        // A null model is replaced by an empty MatchPredictionModel, so bindViews can call its
        // getters without a null check.
        this.predictionModel = predictionModel != null ? predictionModel : new MatchPredictionModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_prediction_details_team;
    }

    @Override
    public void bindViews(View rootView, Bundle savedInstanceState) {
        teamLeftName = rootView.findViewById(R.id.PredictionDetailsTeam_tvTeamLeft);
        teamRightName = rootView.findViewById(R.id.PredictionDetailsTeam_tvTeamRight);
        teamLeftLogo = rootView.findViewById(R.id.PredictionDetailsTeam_ivTeamLeft);
        teamRightLogo = rootView.findViewById(R.id.PredictionDetailsTeam_ivTeamRight);
        teamTextView = rootView.findViewById(R.id.PredictionDetailsTeam_tvTeamText);
        dataLayout = rootView.findViewById(R.id.PredictionDetailsTeam_llDataFoundLayout);
        noDataLayout = rootView.findViewById(R.id.PredictionDetailsTeam_llNoDataFound);

        teamLeftName.setText(predictionModel.getTeamLeftName());
        teamRightName.setText(predictionModel.getTeamRightName());
        showLogo(predictionModel.getTeamLeftLogo(), teamLeftLogo);
        showLogo(predictionModel.getTeamRightLogo(), teamRightLogo);

        teamTextView.setText(Html.fromHtml(predictionModel.getTeamText(), Html.FROM_HTML_MODE_LEGACY));
        // The check reads back the displayed text rather than the raw model string. For example,
        // "<p> NA </p>" renders and trims to "NA" and so shows the no-data view.
        String shown = teamTextView.getText().toString().trim();
        // Only the missing case changes visibility; the data case keeps the visibilities the
        // layout starts with.
        if (shown.isEmpty() || shown.equalsIgnoreCase("NA")) {
            dataLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showLogo(String url, ImageView view) {
        // Precondition: url is not null. An empty URL skips loading, so the view keeps the image
        // its layout gives it.
        if (!url.isEmpty()) {
            // img_logo shows while Picasso loads the image into the view.
            Picasso.get().load(url).placeholder(R.drawable.img_logo).into(view);
        }
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void onClickView(View v) {
    }
}
