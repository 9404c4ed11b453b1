package app.ui.callbacks;

import android.os.RemoteException;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.NativeAdView;

import de.tallanix.vpn.R;
import de.tallanix.vpn.activity.MainActivity;

import e.c.b.b.a.b0.b_2;
import e.c.b.b.f.a.y80;

/**
 * This follows the same flow as NativeAdLoadedCallback but uses the main screen's card and layout,
 * and it registers no media view.
 */
public final class MainNativeAdCallback implements b_2.c_2
    {
        public final MainActivity mainActivity;

        public MainNativeAdCallback(MainActivity mainActivity) {
            this.mainActivity = mainActivity;
        }

        @Override
        public final void a(b_2 nativeAd) {
            MainActivity mainActivity = this.mainActivity;
            // The ad is kept on the activity so it stays reachable after this callback returns.
            mainActivity.nativeAd = nativeAd;
            CardView adContainer = (CardView)mainActivity.findViewById(R.id.ad_container);
            LayoutInflater layoutInflater = mainActivity.getLayoutInflater();
            String headline = null;
            // The view is inflated with a null parent and attached to the card only at the end.
            NativeAdView adView = (NativeAdView)layoutInflater.inflate(R.layout.native_ad_layout_one, null);
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
            adView.setBodyView(adView.findViewById(R.id.ad_body_text));
            adView.setStarRatingView(adView.findViewById(R.id.star_rating));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_action));
            adView.setIconView(adView.findViewById(R.id.adv_icon));
            TextView headlineView = (TextView)adView.getHeadlineView();
            // The cast assumes every ad delivered here is a y80; any other type throws
            // ClassCastException.
            y80 adImpl = (y80)nativeAd;
            try {
                // On RemoteException the headline stays null, which the TextView shows as empty
                // text.
                headline = adImpl.a.b();
            } catch (RemoteException exception) {
                e.c.b.b.c.l.e_2.y2("", exception);
            }
            headlineView.setText(headline);
            // Missing text assets use INVISIBLE (4), so the layout keeps their space. Only the
            // icon below collapses with GONE (8).
            if(nativeAd.b() == null) {
                adView.getBodyView().setVisibility(4);
            } else {
                ((TextView)adView.getBodyView()).setText(nativeAd.b());
                adView.getBodyView().setVisibility(0);
            }

            if(nativeAd.a() == null) {
                adView.getAdvertiserView().setVisibility(4);
            } else {
                ((TextView)adView.getAdvertiserView()).setText(nativeAd.a());
                adView.getAdvertiserView().setVisibility(0);
            }

            if(nativeAd.d() == null) {
                adView.getStarRatingView().setVisibility(4);
            } else {
                ((RatingBar)adView.getStarRatingView()).setRating(nativeAd.d().floatValue());
                adView.getStarRatingView().setVisibility(0);
            }

            if(adImpl.c == null) {
                adView.getIconView().setVisibility(8);
            } else {
                ((ImageView)adView.getIconView()).setImageDrawable(adImpl.c.b);
                adView.getIconView().setVisibility(0);
            }

            // The non-null branch sets only the text, so the button keeps the visibility its
            // layout gives it.
            if(nativeAd.c() == null) {
                adView.getCallToActionView().setVisibility(4);
            } else {
                ((Button)adView.getCallToActionView()).setText(nativeAd.c());
            }

            // The ad is bound only after all asset views are registered and filled.
            adView.setNativeAd(nativeAd);
            // Clearing first leaves the card holding a single ad view.
            adContainer.removeAllViews();
            adContainer.addView(adView);
        }
    }
