package com.jaltelor.skins_maizen.config;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * A WebView that takes no touches, so it never scrolls and a tap on it reaches the row around it.
 */
public class ScrollDisabledWebView extends WebView {

    public ScrollDisabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the event unconsumed, so it goes back to the parent's
        // onTouchEvent and the page itself never scrolls.
        return false;
    }
}
