/*
 * Fills the connect screen's ad card with a freshly loaded native ad. The ad is kept on
 * connectActivty, and a new view is inflated from native_ad_layout with headline, advertiser,
 * body, rating, media, call-to-action and icon views registered. Each asset is copied in or hidden
 * when missing, and the view is bound to the ad and placed into ad_containers in place of any
 * earlier one. Each call inflates a new view, so visibilities start from the layout's defaults.
 */
package app.ui.callbacks;

import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import de.tallanix.vpn.R;
import de.tallanix.vpn.activity.connectActivty;

import e.c.b.b.f.a.y80;

public final class NativeAdLoadedCallback implements NativeAd.OnNativeAdLoadedListener
    {
        public final connectActivty connectActivity;

        public NativeAdLoadedCallback(connectActivty connectActivty) {
            this.connectActivity = connectActivty;
        }

        @Override
        public final void onNativeAdLoaded(NativeAd nativeAd) {
            // Kept on the activity so other code there can reach the current ad.
            connectActivity.nativeAd = nativeAd;
            CardView adContainer = connectActivity.findViewById(R.id.ad_containers);
            LayoutInflater layoutInflater = connectActivity.getLayoutInflater();
            String headline = null;
            NativeAdView adView = (NativeAdView)layoutInflater.inflate(R.layout.native_ad_layout, null);
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
            adView.setBodyView(adView.findViewById(R.id.ad_body_text));
            adView.setStarRatingView(adView.findViewById(R.id.star_rating));
            // Only this layout registers a media view, and no code in this method sets its
            // content.
            adView.setMediaView(adView.findViewById(R.id.media_view));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_action));
            adView.setIconView(adView.findViewById(R.id.adv_icon));
            TextView headlineView = (TextView)adView.getHeadlineView();
            y80 adImpl = (y80)nativeAd;
            try {
                // The headline comes from adImpl.a.b(). On RemoteException, the exception goes to
                // e.c.b.b.c.l.e_2.y2 and headline stays null, so the view shows no text.
                headline = adImpl.a.b();
            } catch (RemoteException exception) {
                e.c.b.b.c.l.e_2.y2("", exception);
            }
            headlineView.setText(headline);
            // Missing text assets turn INVISIBLE, so the layout keeps their space. Only the icon
            // below collapses with GONE.
            if(nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView)adView.getBodyView()).setText(nativeAd.getBody());
                adView.getBodyView().setVisibility(View.VISIBLE);
            }

            if(nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView)adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }

            if(nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar)adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            // The icon comes from adImpl.c, not from a NativeAd getter; when absent, the view
            // collapses with GONE.
            if(adImpl.c == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView)adView.getIconView()).setImageDrawable(adImpl.c.b);
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            // A present call to action only gets its text; its visibility is left as inflated.
            if(nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                ((Button)adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }

            // Bound only after all asset views are registered and filled.
            adView.setNativeAd(nativeAd);
            // Clearing first makes a new ad replace the previous one rather than sit beside it.
            adContainer.removeAllViews();
            adContainer.addView(adView);
        }
    }
