/*
 * Static privacy policy screen: two banner ads, a back button and policy text rendered from an
 * HTML string resource. Refreshing does nothing beyond what BaseActivity provides.
 */
package cricket.dreamteamcricket11.app.Activity.UserModule;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxAdView;

import app.base.BaseActivity;
import app.ui.callbacks.PrivacyPolicyAdCallbacks;
import ads.AdManager;

import cricket.dreamteamcricket11.app.R;

public class PrivacyPolicyActivity extends BaseActivity {

    public ImageView backIcon;
    public TextView titleView;
    public MaxAdView topAdView;
    public MaxAdView bottomAdView;

    @Override
    public void onViewReady() {
        this.setClickEvent(this.backIcon);
    }

    @Override
    public void handleClick(View v) {
        if (v == backIcon) {
            onBackPressed();
        }
    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    public void init() {
         // The top banner gets false and callback code 0; the bottom gets true and code 1.
         AdManager.getInstance()
                 .showBanner(context,false,findViewById(R.id.PrivacyPolicy_adsContainerTop),new PrivacyPolicyAdCallbacks(this, 0));
        AdManager.getInstance()
                 .showBanner(context,true,findViewById(R.id.PrivacyPolicy_adsContainerBottom),new PrivacyPolicyAdCallbacks(this, 1));

        backIcon = findViewById(R.id.ActionBar_ivLeftIcon);
        titleView = findViewById(R.id.ActionBar_tvTitle);
        // The right action-bar icon is hidden because this screen has no secondary action.
        findViewById(R.id.ActionBar_ivRightIcon).setVisibility(View.GONE);
        TextView privacyText = findViewById(R.id.PrivacyPolicy_tvPivacyPolicy);
        // The policy text is an HTML string resource, rendered in the legacy mode.
        privacyText.setText(Html.fromHtml(context.getResources().getString(R.string.privacy_policy_data), Html.FROM_HTML_MODE_LEGACY));
        titleView.setText(context.getResources().getString(R.string.privacy_policy));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public int getRefreshLayoutId() {
        // A refresh layout id is returned, but onRefreshComplete is empty, so a swipe reloads
        // nothing here.
        return R.id.PrivacyPolicy_swipeRefreshView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each ad view is destroyed only if it is non-null.
        if(topAdView != null){
            topAdView.destroy();
        }
        if(bottomAdView != null){
            bottomAdView.destroy();
        }
    }
}
