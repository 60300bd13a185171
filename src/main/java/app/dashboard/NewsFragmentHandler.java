package app.dashboard;

import listener.ApiCallback;

/**
 * The News tab's list callback. It keeps the fragment it loads for, which the news rows reach
 * through their click listener.
 */
public abstract class NewsFragmentHandler implements ApiCallback {
    public final NewsFragment owner;

    public NewsFragmentHandler(NewsFragment owner) {
        this.owner = owner;
    }
}
