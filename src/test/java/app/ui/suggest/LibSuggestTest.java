/*
 * Tests SuggestionsAdapter and its SuggestionFilter on a SearchView, backed by a content provider
 * registered in-process under the lib.suggest authority. setUp builds a SearchableInfo naming that
 * authority, places the view in a visible activity window and connects the adapter. Filter runs
 * performFiltering off the main thread and publishes on the main looper, so await sleeps and
 * drains the main looper until a condition holds.
 */
package app.ui.suggest;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.Filter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

// Robolectric marks windows visible only with real graphics.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class LibSuggestTest {
    /** Suggestion provider: up to 60 rows, cut at the limit parameter; throws for "boom". */
    public static class Provider extends ContentProvider {
        /**
         * Uri of the latest query, so tests can check the limit parameter and whether any query
         * happened at all.
         */
        static Uri last;

        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            last = uri;
            if (uri.getLastPathSegment().equals("boom")) throw new IllegalStateException("down");
            MatrixCursor c = new MatrixCursor(new String[] {"_id", SearchManager.SUGGEST_COLUMN_TEXT_1});
            // Returns min(60, limit) rows, so with a limit of 50 the cap of 60 is not reached and
            // a count of 50 shows that the adapter's own limit took effect; a missing limit makes
            // parseInt throw.
            int n = Math.min(60, Integer.parseInt(uri.getQueryParameter("limit")));
            // Row i's text is the query followed by i, for example skin3 for the query skin at row
            // 3.
            for (int i = 0; i < n; i++) c.addRow(new Object[] {i, uri.getLastPathSegment() + i});
            return c;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    SearchView view;
    SuggestionsAdapter adapter;
    SuggestionFilter filter;

    @Before
    public void setUp() {
        Provider.last = null;
        Robolectric.setupContentProvider(Provider.class, "lib.suggest");
        // SearchableInfo has no public constructor: read one from a Parcel in its field order.
        Parcel p = Parcel.obtain();
        // The 13th value, the suggest authority, is what points the adapter at Provider.
        for (Object o : new Object[] {0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "lib.suggest", null,
                null, null, null, 0, 0, null, 0, 0, 0, 0, 0}) {
            if (o instanceof Integer) p.writeInt((Integer) o); else p.writeString((String) o);
        }
        // Rewinds so that createFromParcel reads from the first value.
        p.setDataPosition(0);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        view = new SearchView(activity);
        activity.setContentView(view);
        adapter = new SuggestionsAdapter(activity, view, SearchableInfo.CREATOR.createFromParcel(p));
        view.setSuggestionsAdapter(adapter);
        filter = (SuggestionFilter) adapter.getFilter();
    }

    static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds of 10 ms, about 3 seconds, then it returns without failing; the
        // assertion after the call reports a timeout.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Filters as an AutoCompleteTextView does; returns the published count. */
    static int filter(Filter filter, String query) throws InterruptedException {
        // -1 marks a count that has not been published yet, since a real count is never negative.
        int[] count = {-1};
        filter.filter(query, n -> count[0] = n);
        await(() -> count[0] >= 0);
        return count[0];
    }

    @Test
    public void typedQueryShowsAtMost50ProviderRows() throws Exception {
        view.setQuery("skin", false);
        await(() -> adapter.getCount() > 0);
        assertEquals(50, adapter.getCount());
        // The adapter asked for 50 rows, even though the provider would have returned up to 60.
        assertEquals("50", Provider.last.getQueryParameter("limit"));
        assertEquals("skin3", adapter.convertToString((Cursor) adapter.getItem(3)));
    }

    @Test
    public void queriesOnlyWhileShownInAVisibleWindow() throws Exception {
        // A hidden view must publish zero without reaching the provider, which the null check on
        // Provider.last confirms below.
        view.setVisibility(View.GONE);
        assertEquals(0, filter(filter, "a"));
        // This view is never added to a window, so its adapter must publish zero as well.
        SearchView detached = new SearchView(view.getContext());
        assertEquals(0, filter(new SuggestionsAdapter(view.getContext(), detached,
                adapter.mSearchable).getFilter(), "a"));
        assertNull(Provider.last);
    }

    @Test
    public void failedQueryKeepsCursorAndNewResultsReplaceIt() throws Exception {
        assertEquals(50, filter(filter, "a"));
        Cursor c = adapter.cursor;
        // Runs both filter steps directly on the test thread; the provider throws for boom, and
        // the adapter must keep its earlier cursor open.
        filter.publishResults("boom", filter.performFiltering("boom"));
        assertEquals("boom", Provider.last.getLastPathSegment());
        assertSame(c, adapter.cursor);
        assertFalse(c.isClosed());
        filter(filter, "c");
        // Publishing new results closes the cursor they replace.
        assertTrue(c.isClosed());
    }
}
