/*
 * Shows favourite skins in a RecyclerView, drawing each one inside a WebView row from an HTML page
 * built around the skin's image URL. The item list sits in a static field, so every instance
 * counts and binds whatever list the latest constructor call stored. Row views are inflated by
 * view type. Each skin holder sets up its WebView once when it is created, and each bind rebuilds
 * and loads the page and sets the caption. Tapping a row starts FavoriteSkinActivity with the
 * row's index, then asks AdLoader for an interstitial chosen by the AdConfig.adNetwork string.
 */
package app.skins;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltelor.skins_maizen.FavoriteSkinActivity;
import com.jaltelor.skins_maizen.R;
import com.jaltelor.skins_maizen.config.ScrollDisabledWebView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import ads.AdLoader;
import settings.AdConfig;

/**
 * Two holder kinds share this adapter: a skin row with a caption, a WebView and a tap area, and a
 * progress row that gets no bound data.
 */
public class FavoriteSkinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to start the detail activity and, cast to Activity, as the host passed to every
     * interstitial call; inflation does not use it but takes the parent's context.
     */
    public Context context;
    /**
     * Static and replaced on every tap before the activity starts, so after any tap in any
     * instance it holds the Intent for the row tapped most recently.
     */
    public static Intent intent;
    /**
     * Static, so a second adapter's constructor replaces the list that every existing instance
     * reads. A null list is allowed and yields zero rows, but each bind needs a non-null list with
     * more than position elements.
     */
    public static ArrayList<model.SkinItem> skins;

    /**
     * The context must be an Activity, because the click handler casts it to Activity for every
     * ad call.
     */
    public FavoriteSkinAdapter(ArrayList<model.SkinItem> skins, Context context) {
        // Only the reference is stored, so later changes to the caller's ArrayList show up here
        // once the RecyclerView is notified of them.
        FavoriteSkinAdapter.skins = skins;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Null counts as empty, so an adapter created before the data is loaded shows no rows
        // instead of throwing.
        return skins == null ? 0 : skins.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Any other holder, such as the progress row, is left exactly as inflated; nothing is
        // bound to it.
        if (holder instanceof FavoriteWebViewHolder) {
            // Used for the caption below; the page markup reads the same element again by
            // position, so both describe one item.
            model.SkinItem skinItem = skins.get(position);
            String html = "";
            try {
                // Assembles a complete page: a viewport 200 pixels wide, an external stylesheet, a
                // script with an on-load call, and a style rule that makes the skin URL the
                // background image of every element under #skin-viewer. The markup nests six parts
                // (head, body, two arms and two legs). Each part holds six face divs plus an
                // accessory div with six more, which makes 13 per part and 78 in all. In the
                // encoding step a space turns into '+' and then '%20', while a literal '+' was
                // already '%2B', so the replace affects spaces only.
                html = "<!doctype html>"
                        + "<html>"
                        + "<head>"
                        + "<meta charset=\"utf-8\">"
                        + "<title>Minecraft 3D and 2D Skin Viewer in pure CSS</title>"

                        + "<meta name=\"author\" content=\"Alex Sample\">"

                        + "<meta name=\"viewport\" content=\"width=200, height=150, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\"/>"
                        + "<link rel=\"stylesheet\" href=\"https://skins.example/uploads/demo/skinmincraft/view.css\">"

                        + "<link rel=\"stylesheet\" href=\"https://cdnjs.cloudflare.com/ajax/libs/highlight.js/9.12.0/styles/default.min.css\">"
                        + "<script src=\"https://cdnjs.cloudflare.com/ajax/libs/highlight.js/9.12.0/highlight.min.js\"></script>"
                        + "<script>hljs.initHighlightingOnLoad();</script>"
                        + "<style>body { max-width: 200px;margin: 0 auto;}</style>"
                        + "</head>"
                        + "<body>"
                        + "<style>#skin-viewer *{ background-image: url('" + skins.get(position).skinUrl + "'); }</style><div id=\"skin-viewer\" class=\"mc-skin-viewer-11x spin\">"
                        + "<div class=\"player\">"
                        + "<div class=\"head\" >"

                        + "<div class=\"top\">"
                        + "</div>"
                        + "<div class=\"left\">"
                        + "</div>"
                        + "<div class=\"front\">"
                        + "</div>"
                        + "<div class=\"right\">"
                        + "</div>"
                        + "<div class=\"back\">"
                        + "</div>"
                        + "<div class=\"bottom\">"
                        + "</div>"
                        + "<div class=\"accessory\">"
                        + "<div class=\"top\">"
                        + "</div>"
                        + "<div class=\"left\">"
                        + "</div>"
                        + "<div class=\"front\">"
                        + "</div>"
                        + "<div class=\"right\">"
                        + "</div>"
                        + "<div class=\"back\">"
                        + "</div>"
                        + "<div class=\"bottom\">"
                        + "</div>"
                        + "</div>"
                        + "</div>"

                        + "<div class=\"body\">"
                        + "<div class=\"top\">"
                        + "</div>"
                        + "<div class=\"left\">"
                        + "</div>"
                        + "<div class=\"front\">"
                        + "</div>"
                        + "<div class=\"right\">"
                        + "</div>"
                        + "<div class=\"back\">"
                        + "</div>"
                        + "<div class=\"bottom\">"
                        + "</div>"
                        + "<div class=\"accessory\">"
                        + "<div class=\"top\">"
                        + "</div>"
                        + "<div class=\"left\">"
                        + "</div>"
                        + "<div class=\"front\">"
                        + "</div>"
                        + "<div class=\"right\">"
                        + "</div>"
                        + "<div class=\"back\">"
                        + "</div>"
                        + "<div class=\"bottom\">"
                        + "</div>"
                        + "</div>"
                        + "</div>"

                        + "<div class=\"left-arm\">"
                        + "<div class=\"top\">"
                        + "</div>"
                        + "<div class=\"left\">"
                        + "</div>"
                        + "<div class=\"front\">"
                        + "</div>"
                        + "<div class=\"right\">"
                        + "</div>"
                        + "<div class=\"back\">"
                        + "</div>"
                        + "<div class=\"bottom\">"
                        + "</div>"
                        + "<div class=\"accessory\">"
                        + "<div class=\"top\">"
                        + "</div>"
                        + "<div class=\"left\">"
                        + "</div>"
                        + "<div class=\"front\">"
                        + "</div>"
                        + "<div class=\"right\">"
                        + "</div>"
                        + "<div class=\"back\">"
                        + "</div>"
                        + "<div class=\"bottom\">"
                        + "</div>"
                        + "</div>"
                        + "</div>"

                        + "<div class=\"right-arm\">"
                        + "<div class=\"top\">"
                        + "</div>"
                        + "<div class=\"left\">"
                        + "</div>"
                        + "<div class=\"front\">"
                        + "</div>"
                        + "<div class=\"right\">"
                        + "</div>"
                        + "<div class=\"back\">"
                        + "</div>"
                        + "<div class=\"bottom\">"
                        + "</div>"
                        + "<div class=\"accessory\">"
                        + "<div class=\"top\">"
                        + "</div>"
                        + "<div class=\"left\">"
                        + "</div>"
                        + "<div class=\"front\">"
                        + "</div>"
                        + "<div class=\"right\">"
                        + "</div>"
                        + "<div class=\"back\">"
                        + "</div>"
                        + "<div class=\"bottom\">"
                        + "</div>"
                        + "</div>"
                        + "</div>"

                        + "<div class=\"left-leg\">"
                        + "<div class=\"top\">"
                        + "</div>"
                        + "<div class=\"left\">"
                        + "</div>"
                        + "<div class=\"front\">"
                        + "</div>"
                        + "<div class=\"right\">"
                        + "</div>"
                        + "<div class=\"back\">"
                        + "</div>"
                        + "<div class=\"bottom\">"
                        + "</div>"
                        + "<div class=\"accessory\">"
                        + "<div class=\"top\">"
                        + "</div>"
                        + "<div class=\"left\">"
                        + "</div>"
                        + "<div class=\"front\">"
                        + "</div>"
                        + "<div class=\"right\">"
                        + "</div>"
                        + "<div class=\"back\">"
                        + "</div>"
                        + "<div class=\"bottom\">"
                        + "</div>"
                        + "</div>"
                        + "</div>"

                        + "<div class=\"right-leg\">"
                        + "<div class=\"top\">"
                        + "</div>"
                        + "<div class=\"left\">"
                        + "</div>"
                        + "<div class=\"front\">"
                        + "</div>"
                        + "<div class=\"right\">"
                        + "</div>"
                        + "<div class=\"back\">"
                        + "</div>"
                        + "<div class=\"bottom\">"
                        + "</div>"
                        + "<div class=\"accessory\">"
                        + "<div class=\"top\">"
                        + "</div>"
                        + "<div class=\"left\">"
                        + "</div>"
                        + "<div class=\"front\">"
                        + "</div>"
                        + "<div class=\"right\">"
                        + "</div>"
                        + "<div class=\"back\">"
                        + "</div>"
                        + "<div class=\"bottom\">"
                        + "</div>"
                        + "</div>"
                        + "</div>"

                        + "</div>"
                        + "</div>"

                        + "</body>"
                        + "</html>";
                // loadData expects URL-encoded content, so spaces must be %20 rather than '+'
                String encodedHtml = URLEncoder.encode(html, "utf-8").replaceAll("\\+", "%20");
                ((FavoriteWebViewHolder) holder).webView.loadData(encodedHtml, "text/html", "utf-8");
            } catch (UnsupportedEncodingException e) {
                // The charset name is UTF-8, which every Java runtime must support, so this branch
                // only logs; the caption and click listener are set after the try and run either
                // way.
                Log.e("webview", "", e);
            }


            ((FavoriteWebViewHolder) holder).title.setText(skinItem.title);
            ((FavoriteWebViewHolder) holder).clickLayout.setOnClickListener(new View.OnClickListener() {
                // A new listener is attached on every bind and closes over that bind's position,
                // so a recycled row always reports the index it was last bound to.
                @SuppressLint("ObsoleteSdkInt")
                @Override
                public void onClick(View v) {
                    // Android rejects starting an activity from a non-Activity context unless
                    // FLAG_ACTIVITY_NEW_TASK is set, and no flag is added here.
                    intent = new Intent(context, FavoriteSkinActivity.class);
                    // Only the index travels in the extra, under the key "position", so the
                    // receiving side has to read it against the same list order; tapping the third
                    // row sends 2.
                    intent.putExtra("position", position);
                    // The launch is requested first, and the interstitial call runs afterwards in
                    // the same click handler.
                    context.startActivity(intent);
                    // show an interstitial from the configured ad network
                    switch (AdConfig.adNetwork) {
                        // Matching is exact and case-sensitive. A value that matches no case shows
                        // no ad, and a null value makes the switch throw a NullPointerException.
                        case "GOOGLE-ADS":
                            AdLoader.showInterstitialGoogleAds((Activity) context,
                                    AdConfig.interstitialId,
                                    AdConfig.backupInterstitialId,
                                    AdConfig.adInterval,
                                    AdConfig.backupAds);
                            break;
                        case "ADMOB":
                            // The other branches pass the four common settings; this one also
                            // passes five extra unit IDs from AdConfig.
                            AdLoader.showInterstitialAdmob((Activity) context,
                                    AdConfig.interstitialId,
                                    AdConfig.backupInterstitialId,
                                    AdConfig.adInterval,
                                    AdConfig.backupAds,
                                    AdConfig.admobHighId,
                                    AdConfig.admobMediumId,
                                    AdConfig.admobLowId,
                                    AdConfig.admobAllId,
                                    AdConfig.admobMediationId);
                            break;
                        case "APPLOVIN-D":
                            AdLoader.showInterstitialApplovinD((Activity) context,
                                    AdConfig.interstitialId,
                                    AdConfig.backupInterstitialId,
                                    AdConfig.adInterval,
                                    AdConfig.backupAds);
                            break;
                        case "APPLOVIN-D-NB":
                            // Same routine and arguments as the branch above, so the two settings
                            // act identically in this adapter.
                            AdLoader.showInterstitialApplovinD((Activity) context,
                                    AdConfig.interstitialId,
                                    AdConfig.backupInterstitialId,
                                    AdConfig.adInterval,
                                    AdConfig.backupAds);
                            break;
                        case "APPLOVIN-M":
                            AdLoader.showInterstitialApplovinM((Activity) context,
                                    AdConfig.interstitialId,
                                    AdConfig.backupInterstitialId,
                                    AdConfig.adInterval,
                                    AdConfig.backupAds);
                            break;
                        case "APPLOVIN-M-NB":
                            // Likewise identical in effect to the branch just above it.
                            AdLoader.showInterstitialApplovinM((Activity) context,
                                    AdConfig.interstitialId,
                                    AdConfig.backupInterstitialId,
                                    AdConfig.adInterval,
                                    AdConfig.backupAds);
                            break;
                        // No interstitial is shown for Unity or MoPub.
                        case "UNITY":
                            break;
                        case "MOPUB":
                            break;
                        case "IRON":
                            AdLoader.showInterstitialIron((Activity) context,
                                    AdConfig.interstitialId,
                                    AdConfig.backupInterstitialId,
                                    AdConfig.adInterval,
                                    AdConfig.backupAds);
                            break;
                        case "STARTAPP":
                            AdLoader.showInterstitialStartApp((Activity) context,
                                    AdConfig.interstitialId,
                                    AdConfig.backupInterstitialId,
                                    AdConfig.adInterval,
                                    AdConfig.backupAds);
                            break;
                        case "FACEBOOK":
                            AdLoader.showInterstitialFacebook((Activity) context,
                                    AdConfig.interstitialId,
                                    AdConfig.backupInterstitialId,
                                    AdConfig.adInterval,
                                    AdConfig.backupAds);
                            break;
                    }

                }
            });


        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // View type 0 gives a skin row and any other value a progress row. Inflation uses the
        // parent's context and attachToRoot false, because RecyclerView attaches the returned view
        // itself.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.skin_list, parent, false);

            // WebView setup happens in this constructor, so it runs once per created row, not on
            // every rebind of a recycled row.
            return new FavoriteWebViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_progressbar, parent, false);

            return new FavoriteSkinAdapter.FavoriteProgressViewHolder(view);
        }

    }


    /**
     * Non-static, so each holder keeps a reference to the adapter that created it.
     */
    public class FavoriteWebViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        /**
         * Looked up by imgWall with an implicit cast, so the row layout must declare a
         * ScrollDisabledWebView under that id or construction throws ClassCastException.
         */
        public ScrollDisabledWebView webView;
        /**
         * The row's tap target; onBindViewHolder attaches the listener here rather than on the
         * WebView.
         */
        public LinearLayout clickLayout;

        public FavoriteWebViewHolder(View itemView) {
            super(itemView);
            webView = itemView.findViewById(R.id.imgWall);
            clickLayout = itemView.findViewById(R.id.cdklik);
            // Settings changes go through this local and through the repeated getSettings() calls
            // below; both configure this WebView.
            WebSettings webSettings = webView.getSettings();

            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);
            // Needed for the script tag in the generated page, which calls its setup function on
            // load.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            // Wide viewport together with overview mode lets the page's 200-pixel viewport tag
            // take effect and zooms out so the page fits the row width.
            webSettings.setUseWideViewPort(true);
            CookieManager cookieManager = CookieManager.getInstance();
            // The flag is set for this WebView only; the shared CookieManager is fetched just to
            // apply it.
            cookieManager.setAcceptThirdPartyCookies(webView, true);
            // Transparent so the row layout's background shows around the figure.
            webView.setBackgroundColor(Color.TRANSPARENT);
            webSettings.setLoadWithOverviewMode(true);
            // The argument is a percentage, so the page first renders at half its size.
            webView.setInitialScale(50);
            // Requests the farthest default zoom level, matching the zoomed-out start above.
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);

            // Caption view, filled with the item's title on each bind.
            title = itemView.findViewById(R.id.txtCategory);
        }
    }

    /**
     * Static, since it needs nothing from the adapter; its row only shows the progress layout and
     * is never bound.
     */
    public static class FavoriteProgressViewHolder extends RecyclerView.ViewHolder {

        public FavoriteProgressViewHolder(View v) {
            super(v);
            ProgressBar progressBar = itemView.findViewById(R.id.progressBar);
        }
    }
}
