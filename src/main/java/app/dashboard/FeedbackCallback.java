/*
 * Reports a feedback request's outcome to the More fragment held by the FeedbackPresenterHolder.
 * It hides progress on success, error and completion.
 */
package app.dashboard;

import listener.FeedbackLoadListener;
import cricket.dreamteamcricket11.app.Models.RestApi.AppFeedback;

public class FeedbackCallback implements FeedbackLoadListener
{
    public final FeedbackPresenterHolder presenter;
    public FeedbackCallback(FeedbackPresenterHolder presenter)
    {
        this.presenter = presenter;
    }
    @Override
    public void onSuccess(String message, Object o)
    {
        // A payload of any other type makes this cast throw ClassCastException before progress is
        // hidden.
        AppFeedback appFeedback = (AppFeedback) o;

        presenter.fragment.hideProgress();
        presenter.fragment.showErrorMessage(message);
    }

    @Override
    public void onError(String message, boolean showDialog)
    {
        presenter.fragment.hideProgress();
        presenter.fragment.showMessageDialog(message, showDialog);
    }

    @Override
    public void onComplete()
    {
        presenter.fragment.hideProgress();
    }
}
