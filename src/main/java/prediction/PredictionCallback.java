package prediction;

import cricket.dreamteamcricket11.app.Models.RestApi.MatchPredictionModel;

import java.util.ArrayList;

/**
 * Receives one category's predictions split into upcoming and past matches.
 */
public interface PredictionCallback {
    void onPredictionsLoaded(ArrayList<MatchPredictionModel> upcoming, ArrayList<MatchPredictionModel> past);
}
