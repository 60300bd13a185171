/*
 * Shows either an FAQ list or a tips list, chosen by the isTips intent extra, in a vertical
 * RecyclerView with dividers and two banner ads. loadList shows progress and then takes one of two
 * paths. If the refresh settings say the list is due, it requests the list through ApiClient.
 * Otherwise it reads cached JSON from AppPreferences, turns it into a key-to-list map and posts
 * that map to the callbacks through CallbackRunner. Tips use code 1 and FAQs use code 3. Swipe
 * refresh calls loadList again.
 */
package cricket.dreamteamcricket11.app.Activity.UserModule;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;

import app.api.CallbackRunner;
import app.api.ContentRepository;
import app.api.ErrorMessageCallback;
import api.FaqListCallback;
import app.api.CommunicationErrorListener;
import app.api.TipsListCallback;
import app.base.BaseActivity;
import app.dashboard.JsonHelper;
import app.network.callback.ApiClient;
import app.ui.callbacks.FaqAdCallbacks;
import app.ui.callbacks.TipsListCallbacks;
import app.ui.callbacks.FaqListCallbacks;
import ads.AdManager;
import preferences.AppPreferences;
import preferences.FaqListType;
import preferences.TipsListType;

import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Models.RestApi.HashModel;
import cricket.dreamteamcricket11.app.R;

import java.util.ArrayList;
import java.util.HashMap;

public class FAQActivity extends BaseActivity {

    public ImageView backIcon;
    public TextView titleView;
    public RecyclerView recyclerView;
    public LinearLayout dataLayout, noDataLayout;
    /**
     * True only when the launching intent carries isTips=true; it decides both the title and which
     * list loadList fetches.
     */
    public boolean showTips;
    public MaxAdView topAdView;
    public MaxAdView bottomAdView;

    @Override
    public void init() {
        AdManager.getInstance()
                .showBanner(this.context,false,findViewById(R.id.Faq_adsContainerTop),new FaqAdCallbacks(this, 0));
        AdManager.getInstance()
                .showBanner(this.context,true,findViewById(R.id.Faq_adsContainerBottom),new FaqAdCallbacks(this, 1));
        titleView = findViewById(R.id.ActionBar_tvTitle);
        backIcon = findViewById(R.id.ActionBar_ivLeftIcon);
        // This FAQ title is replaced once the isTips extra has been read below.
        titleView.setText(this.context.getResources().getString(R.string.faq));
        noDataLayout = findViewById(R.id.Faq_llNoDataLayout);
        dataLayout = findViewById(R.id.Faq_llDataLayout);
        recyclerView = findViewById(R.id.Faq_rvList);
        // Tells RecyclerView that item changes will not change its own size, so it can skip
        // re-measuring.
        recyclerView.setHasFixedSize(true);
        // The divider below copies the list's vertical orientation.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        // The plain divider drawable is replaced with the app's own divider resource.
        dividerItemDecoration.setDrawable(context.getDrawable(R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);
        // A missing extra counts as false, so the screen defaults to the FAQ list.
        showTips = getIntent().hasExtra("isTips") && getIntent().getBooleanExtra("isTips", false);
        titleView.setText(this.context.getResources().getString(showTips ? R.string.tips : R.string.faq));
        loadList();
    }

    public final void loadList() {
        if (showTips) {
            showProgress();
            ContentRepository repository = ApplicationClass.getContentRepository();
            TipsListCallbacks callbacks = new TipsListCallbacks(this);
            if (ApplicationClass.getPreferenceManager().getRefreshSettings().isTipsNeedToRefresh()) {
                // Network path: failures go to CommunicationErrorListener and success goes to
                // TipsListCallback, and both wrap the same repository and callbacks.
                ApiClient.getInstance().sendRequest(null, activity, repository.api.getTips(), 11,
                        new CommunicationErrorListener(repository, callbacks), new TipsListCallback(repository, callbacks));
            } else {
                // No refresh due: deliver the cached list
                AppPreferences preferences = ApplicationClass.getPreferenceManager();
                // An empty stored string skips parsing and gives an empty list, so an empty map is
                // still delivered.
                String json = AppPreferences.storage.getString("TipsList");
                ArrayList list = json.isEmpty() ? new ArrayList<>() : (ArrayList) JsonHelper.fromJson(json, new TipsListType(preferences).type);
                // If two models share a key, the later one's list overwrites the earlier one in
                // the map.
                HashMap map = new HashMap<>();
                for (HashModel model : (ArrayList<HashModel>) list) {
                    map.put(model.getKey(), model.getArrayList());
                }
                // A zero delay still defers delivery until after loadList, and init with it, has
                // returned.
                new Handler().postDelayed(new CallbackRunner(callbacks, map, 1), 0L);
            }
        } else {
            showProgress();
            ContentRepository repository = ApplicationClass.getContentRepository();
            FaqListCallbacks callbacks = new FaqListCallbacks(this);
            if (ApplicationClass.getPreferenceManager().getRefreshSettings().isFaqNeedToRefresh()) {
                // The FAQ request mirrors the tips request but routes errors to
                // ErrorMessageCallback.
                ApiClient.getInstance().sendRequest(null, activity, repository.api.getFaqs(), 11,
                        new ErrorMessageCallback(repository, callbacks), new FaqListCallback(repository, callbacks));
            } else {
                // No refresh due: deliver the cached list
                AppPreferences preferences = ApplicationClass.getPreferenceManager();
                // The cached FAQ path reads the "FAQList" key and builds its map the same way the
                // tips path does.
                String json = AppPreferences.storage.getString("FAQList");
                ArrayList list = json.isEmpty() ? new ArrayList<>() : (ArrayList) JsonHelper.fromJson(json, new FaqListType(preferences).type);
                HashMap map = new HashMap<>();
                for (HashModel model : (ArrayList<HashModel>) list) {
                    map.put(model.getKey(), model.getArrayList());
                }
                new Handler().postDelayed(new CallbackRunner(callbacks, map, 3), 0L);
            }
        }

    }

    @Override
    public void onViewReady() {
        setClickEvent(backIcon);
    }

    @Override
    public void handleClick(View v) {
        if (v == backIcon) {
            onBackPressed();
        }
    }

    @Override
    public void onRefreshComplete() {
        // A pull-to-refresh goes through the same refresh check, so it may serve the cached list
        // instead of calling the API.
        loadList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_faq;
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.Faq_swipeRefreshView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each banner view is released only if it was assigned.
        if(topAdView != null){
            topAdView.destroy();
        }
        if(bottomAdView != null){
            bottomAdView.destroy();
        }
    }
}
