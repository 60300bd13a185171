/*
 * Shows a match prediction's title and its HTML preview text. It switches to the no-data layout
 * when the rendered preview is "NA". The model comes through the constructor, and everything is
 * bound once in bindViews; setupViews and onClickView do nothing.
 */
package app.matchdetails;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cricket.dreamteamcricket11.app.Models.RestApi.MatchPredictionModel;
import cricket.dreamteamcricket11.app.R;

import app.base.BaseFragment;

public class PredictionDetailsPreviewFragment extends BaseFragment {

    public MatchPredictionModel predictionModel;

    /**
     * The constructor the system calls when it re-creates the fragment; the host activity then
     * adds a new one with its model.
     */
    public PredictionDetailsPreviewFragment() {
        this(null);
    }

    public PredictionDetailsPreviewFragment(MatchPredictionModel predictionModel) {
        // A null model becomes an empty MatchPredictionModel, so bindViews reads it with no null
        // checks.
        this.predictionModel = predictionModel!=null? predictionModel : new MatchPredictionModel();
    }

    public TextView matchTitleView, previewTextView;
    public LinearLayout noDataLayout, dataLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_prediction_details_preview;
    }

    @Override
    public void bindViews(View rootView, Bundle savedInstanceState) {

        this.matchTitleView = rootView.findViewById(R.id.PredictionDetailsPreview_tvMatchTitle);
        this.previewTextView = rootView.findViewById(R.id.PredictionDetailsPreview_tvMatchPreviewText);
        this.noDataLayout = rootView.findViewById(R.id.PredictionDetailsPreview_llNoDataFound);
        this.dataLayout = rootView.findViewById(R.id.PredictionDetailsPreview_llDataFoundLayout);

        this.matchTitleView.setText(this.predictionModel.getMatchTitle());

        // Legacy mode turns the markup into styled text. The check below compares that rendered
        // text, ignoring case, so "na" also matches.
        this.previewTextView.setText(Html.fromHtml(this.predictionModel.getPreviewText(), Html.FROM_HTML_MODE_LEGACY));

        // Only this case changes visibility; otherwise the layout's own visibility stays as it is.
        if(this.previewTextView.getText().toString().equalsIgnoreCase("NA")){
            this.previewTextView.setVisibility(View.GONE);
            this.noDataLayout.setVisibility(View.VISIBLE);
            this.dataLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void setupViews() {

    }

    @Override
    public void onClickView(View v) {

    }
}
