package cricket.dreamteamcricket11.app.Activity.UserModule;

import app.base.BaseActivity;
import listener.ApiCallback;

/**
 * The story list's result callback (StoryListActivity.loadStories). Its rows' clicks come back to it
 * through the list listener (ActionTask modes 14 and 10), which opens the story from owner.
 */
public abstract class StoryListHandler implements ApiCallback {
    public final BaseActivity owner;

    public StoryListHandler(StoryListActivity owner) {
        this.owner = owner;
    }
}
