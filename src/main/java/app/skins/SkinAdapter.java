/*
 * Presents skins in a RecyclerView, each drawn in a WebView row by loading an HTML page generated
 * around the skin's image URL. Because the list is held statically, every instance sizes and binds
 * from the list the latest constructor stored. Views are inflated per view type, and skin holders
 * set up their WebView once at creation. Each bind rebuilds the page and the caption. A tap opens
 * SkinActivity with the row index and then requests an interstitial through AdLoader, choosing the
 * routine from the AdConfig.adNetwork string.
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

import com.jaltelor.skins_maizen.R;
import com.jaltelor.skins_maizen.SkinActivity;
import com.jaltelor.skins_maizen.config.ScrollDisabledWebView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import ads.AdLoader;
import settings.AdConfig;

/**
 * The adapter serves two holder kinds: skin rows carrying a caption, a WebView and a tap area, and
 * progress rows that carry no data.
 */
public class SkinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts SkinActivity and is cast to Activity for each interstitial call; views are inflated
     * from the parent's context instead.
     */
    public Context context;
    /**
     * Shared by all instances and overwritten by each tap just before startActivity, so it refers
     * to the last Intent that any row launched.
     */
    public static Intent intent;
    /**
     * One list for the whole class: creating another adapter swaps the data every live instance
     * shows. Null means no rows, while binding needs a non-null list longer than the position
     * being bound.
     */
    public static ArrayList<model.SkinItem> skins;

    /**
     * The context has to be an Activity. Every ad routine receives it through an Activity cast,
     * and no new-task flag is added when the activity is started from it.
     */
    public SkinAdapter(ArrayList<model.SkinItem> skins, Context context) {
        // The caller's ArrayList is kept by reference, so its later edits appear once the
        // RecyclerView is told about them.
        SkinAdapter.skins = skins;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Treating null as empty lets the adapter be attached before any data exists without
        // throwing.
        return skins == null ? 0 : skins.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Progress holders, and any other type, skip binding and keep their inflated layout.
        if (holder instanceof SkinWebViewHolder) {
            // Read here for the caption; the markup fetches the same index again, so both refer to
            // one item.
            model.SkinItem skinItem = skins.get(position);
            String html = "";
            try {
                // Builds a whole page: a viewport of width 200, an external stylesheet, a script
                // with an on-load call, and a style rule giving every element under #skin-viewer
                // the skin URL as background image. Under the player div sit six parts (head,
                // body, left and right arm, left and right leg). Each part has six face divs and
                // an accessory div with six of its own, so 13 divs per part and 78 in total. When
                // encoding, a space becomes '+' and then '%20'; a literal '+' is already '%2B', so
                // only spaces change.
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
                ((SkinWebViewHolder) holder).webView.loadData(encodedHtml, "text/html", "utf-8");
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java runtime must provide, so this catch only logs; the
                // caption and listener after the try are applied regardless.
                Log.e("webview", "", e);
            }


            ((SkinWebViewHolder) holder).title.setText(skinItem.title);
            ((SkinWebViewHolder) holder).clickLayout.setOnClickListener(new View.OnClickListener() {
                // Each bind installs a fresh listener that captures that bind's position, so a
                // reused row opens the index it currently shows.
                @SuppressLint("ObsoleteSdkInt")
                @Override
                public void onClick(View v) {
                    // A new Intent is built per tap, so no extra from an earlier tap carries over.
                    intent = new Intent(context, SkinActivity.class);
                    // The receiver gets only the index under "position" and has to resolve it
                    // against the same list order; for example, the first row sends 0.
                    intent.putExtra("position", position);
                    // The launch is requested before the ad branch runs, within this same handler
                    // call.
                    context.startActivity(intent);
                    // show an interstitial from the configured ad network
                    switch (AdConfig.adNetwork) {
                        // The switch compares strings exactly, case included. An unmatched value
                        // shows no ad, and a null one throws NullPointerException.
                        case "GOOGLE-ADS":
                            AdLoader.showInterstitialGoogleAds((Activity) context,
                                    AdConfig.interstitialId,
                                    AdConfig.backupInterstitialId,
                                    AdConfig.adInterval,
                                    AdConfig.backupAds);
                            break;
                        case "ADMOB":
                            // The only branch that passes more than the four shared settings: it
                            // adds five further unit IDs from AdConfig.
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
                            // Calls the same routine with the same arguments as the case above, so
                            // both settings behave alike here.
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
                            // Identical in effect to the case just above.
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

        // Type 0 yields a skin row and every other type a progress row; attachToRoot is false
        // because RecyclerView adds the view to the parent itself.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.skin_list, parent, false);

            // The holder constructor applies all WebView settings, so that work is done once per
            // created row, not on every bind.
            return new SkinWebViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_progressbar, parent, false);

            return new SkinAdapter.SkinProgressViewHolder(view);
        }

    }


    /**
     * Non-static inner class, so each holder refers back to its enclosing adapter.
     */
    public class SkinWebViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        /**
         * The view under imgWall is assigned with an implicit cast, so the layout must declare a
         * ScrollDisabledWebView there or a ClassCastException follows.
         */
        public ScrollDisabledWebView webView;
        /**
         * Receives the row's click listener on each bind; taps are handled here rather than on the
         * WebView.
         */
        public LinearLayout clickLayout;

        public SkinWebViewHolder(View itemView) {
            super(itemView);
            webView = itemView.findViewById(R.id.imgWall);
            clickLayout = itemView.findViewById(R.id.cdklik);
            // This local and the direct getSettings() calls below all configure this same WebView.
            WebSettings webSettings = webView.getSettings();

            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);
            // JavaScript must be on because the generated page includes a script that runs its
            // setup on load.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            // Together with overview mode below, this makes the WebView respect the page's
            // 200-pixel viewport and zoom out to fit the row.
            webSettings.setUseWideViewPort(true);
            CookieManager cookieManager = CookieManager.getInstance();
            // Applies to this WebView alone; the global CookieManager is only the handle for
            // setting it.
            cookieManager.setAcceptThirdPartyCookies(webView, true);
            // Lets the row's background show through around the figure.
            webView.setBackgroundColor(Color.TRANSPARENT);
            webSettings.setLoadWithOverviewMode(true);
            // The scale is in percent, so 50 starts the page at half size.
            webView.setInitialScale(50);
            // Asks for the most zoomed-out default level, in line with the initial scale.
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);

            // Filled with the item's title on every bind.
            title = itemView.findViewById(R.id.txtCategory);
        }
    }

    /**
     * Static because it needs no adapter state; its row only displays the progress layout and
     * receives no data.
     */
    public static class SkinProgressViewHolder extends RecyclerView.ViewHolder {

        public SkinProgressViewHolder(View v) {
            super(v);
            ProgressBar progressBar = itemView.findViewById(R.id.progressBar);
        }
    }
}
