/*
 * Picasso target that swaps a banner's loading shimmer for the downloaded bitmap. On success the
 * bitmap goes into the image holder's view, which is made visible while its shimmer is removed; on
 * failure only the error holder's shimmer animation is stopped and the image stays hidden.
 */
package app.adapters;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class BannerImageCallback implements Target {

    /**
     * Holder whose shimmer stops on failure; the slider adapter passes the same holder for both
     * fields.
     */
    public final HomeSliderAdapter.BannerViewHolder errorHolder;

    public final HomeSliderAdapter.BannerViewHolder imageHolder;

    public BannerImageCallback(HomeSliderAdapter.BannerViewHolder errorHolder, HomeSliderAdapter.BannerViewHolder imageHolder) {
        this.errorHolder = errorHolder;
        this.imageHolder = imageHolder;
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

        imageHolder.bannerImage.setImageBitmap(bitmap);
        imageHolder.bannerImage.setVisibility(View.VISIBLE);
        imageHolder.shimmerLayout.setVisibility(View.GONE);
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {

        errorHolder.shimmerLayout.stopShimmer();
    }
}
