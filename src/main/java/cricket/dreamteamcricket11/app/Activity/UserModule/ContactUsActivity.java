/*
 * Contact screen with a query field, an email field, a company email link, a submit button and two
 * banner ads. Tapping the email link shows an interstitial with ContactUsCallbacks code 2.
 * Submitting first checks that the trimmed query has at least 8 characters and then shows an
 * interstitial with code 3. The banners use codes 0 and 1, so one callback class covers all four
 * ad events.
 */
package cricket.dreamteamcricket11.app.Activity.UserModule;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxAdView;

import app.base.BaseActivity;
import app.ui.callbacks.ContactUsCallbacks;
import ads.AdManager;

import cricket.dreamteamcricket11.app.R;

public class ContactUsActivity extends BaseActivity {

    public ImageView backIcon;
    public TextView titleView;
    public EditText queryInput, emailInput;
    public Button submitButton;
    public TextView emailView;
    public MaxAdView topAdView;
    public MaxAdView bottomAdView;

    @Override
    public void onViewReady() {
        setClickEvent(backIcon);
        setClickEvent(emailView);
        setClickEvent(submitButton);
        // Clears the query error as soon as the email field gains focus, so an error from a failed
        // submit does not stay visible while the user moves on.
        emailInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    queryInput.setError(null);
            }
        });
    }

    @Override
    public void handleClick(View v) {
        if (v == backIcon) {
            onBackPressed();
        } else if (v == emailView) {
            AdManager.getInstance()
                     .showInterstitial(this.activity, new ContactUsCallbacks(this, 2));
        } else if (v == submitButton) {
            // A query that is too short marks the field, focuses it and returns before any ad is
            // shown. For example, "  hello  " trims to 5 characters and is rejected; "my app
            // crashes" has 14 and goes through.
            if (getText(queryInput).trim().length()<8) {
                queryInput.setError(context.getResources().getString(R.string.valid_query_error_msg));
                queryInput.requestFocus();
                return;
            }
               AdManager.getInstance()
                     .showInterstitial(this.activity, new ContactUsCallbacks(this, 3));
        }

    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    public void init() {
         // The top container gets false and the bottom gets true as the second argument, and each
         // gets its own callback code.
         AdManager.getInstance()
                 .showBanner(context,false,findViewById(R.id.ContactUs_adsContainerTop),new ContactUsCallbacks(this, 0));
         AdManager.getInstance()
                 .showBanner(context,true,findViewById(R.id.ContactUs_adsContainerBottom),new ContactUsCallbacks(this, 1));
        // These lookups fill the fields that onViewReady and handleClick compare views against.
        backIcon = findViewById(R.id.ActionBar_ivLeftIcon);
        titleView = findViewById(R.id.ActionBar_tvTitle);
        findViewById(R.id.ActionBar_ivRightIcon).setVisibility(View.GONE);
        titleView.setText(context.getResources().getString(R.string.contact_us));
        emailView = findViewById(R.id.ContactUs_tvCompEmail);
        queryInput = findViewById(R.id.ContactUs_etQuery);
        emailInput = findViewById(R.id.ContactUs_etEmail);
        submitButton = findViewById(R.id.ContactUs_btnSubmit);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.ContactUs_swipeRefreshView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each ad view is destroyed only if it is non-null, so a view that was never assigned
        // causes no error.
        if(topAdView != null){
            topAdView.destroy();
        }
        if(bottomAdView != null){
            bottomAdView.destroy();
        }
    }
}
