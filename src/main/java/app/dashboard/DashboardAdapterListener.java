package app.dashboard;

import ads.AdManager;
import app.adapters.DashboardAdapter;
import app.tasks.SubscriptionTask;
import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Activity.UserModule.Dashboard.DashboardActivity;
import cricket.dreamteamcricket11.app.Models.RestApi.DashboardModel;
import cricket.dreamteamcricket11.app.Models.RestApi.VideoModel;

/**
 * Routes dashboard adapter clicks. Every click except the view-type-2 upgrade card first shows an
 * interstitial, and the listener handed to it does the navigation. Every cast of fragment.context
 * here needs the host to be a DashboardActivity.
 */
public class DashboardAdapterListener implements DashboardAdapter.DashboardListener
{
    public final DashboardHomeFragment fragment;

    public DashboardAdapterListener(DashboardHomeFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override public void onStoriesViewAllClick()
    {
        // Each "view all" passes its own code to NavigationClickListener: the stories row (here) 0,
        // the videos row 1, the news row 2. Keep these codes in step with it.
        AdManager.getInstance().showInterstitial(fragment.activity, new NavigationClickListener(this, 0));
    }

    @Override public void onVideosViewAllClick()
    {
        AdManager.getInstance().showInterstitial(fragment.activity, new NavigationClickListener(this, 1));
    }

    @Override public void onNewsViewAllClick()
    {
        AdManager.getInstance().showInterstitial(fragment.activity, new NavigationClickListener(this, 2));
    }

    @Override public void onItemClick(DashboardModel dashboardModel)
    {
        // View type 2 skips the interstitial. It pushes "sub190" onto the activity's tab stack
        // before billing starts with a SubscriptionTask.
        if (dashboardModel.getViewType() == 2)
        {
            DashboardActivity activity = (DashboardActivity) fragment.context;
            activity.tabStack.add("sub190");
            ApplicationClass.startBillingConnection(new SubscriptionTask(activity));
        }
        else AdManager.getInstance().showInterstitial(fragment.activity, new DashboardItemClickListener(this,dashboardModel, 1));
    }

    @Override public void onVideoClick(VideoModel videoModel, int position, int kind)
    {
        // The video is wrapped as view type 1; position and kind are not used. Video clicks pass 0
        // and item clicks (onItemClick) pass 1 to DashboardItemClickListener.
        DashboardModel dashboardModel = new DashboardModel("",1,videoModel);
        AdManager.getInstance().showInterstitial(fragment.activity, new DashboardItemClickListener(this,dashboardModel,0));
    }
}
