/*
 * Gives a SearchView suggestions by querying the searchable's suggestion content provider and
 * showing each row as a plain TextView. getSearchManagerSuggestions builds the query URI and runs
 * it, and the CursorAdapter calls newView and bindView for each row. convertToString gives a row's
 * string form. Rows are read by column name, so a missing column yields null instead of an
 * exception.
 */
package app.ui.suggest;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

/** Search suggestions from the searchable's suggestion provider, for a SearchView. */
public class SuggestionsAdapter extends SuggestionCursorAdapter implements SuggestionFilter.SuggestionHost {
    public SearchView mSearchView;
    public SearchableInfo mSearchable;

    public SuggestionsAdapter(Context context, SearchView searchView, SearchableInfo searchable) {
        super(context, null);
        mSearchView = searchView;
        mSearchable = searchable;
    }

    /** Queries content://authority/[suggestPath]/search_suggest_query, as SearchManager does. */
    public Cursor getSearchManagerSuggestions(SearchableInfo searchable, String query, int limit) {
        // Without a searchable or a suggest authority there is no provider to ask, so the result
        // is null rather than a cursor.
        if (searchable == null || searchable.getSuggestAuthority() == null) {
            return null;
        }
        Uri.Builder uri = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
                .authority(searchable.getSuggestAuthority());
        if (searchable.getSuggestPath() != null) {
            uri.appendEncodedPath(searchable.getSuggestPath());
        }
        uri.appendPath(SearchManager.SUGGEST_URI_PATH_QUERY);
        String selection = searchable.getSuggestSelection();
        String[] selectionArgs = null;
        // With a selection the query is its argument, else the last path segment.
        if (selection != null) {
            selectionArgs = new String[] {query};
        } else {
            // appendPath encodes the query, so spaces or slashes in it stay within one path
            // segment.
            uri.appendPath(query);
        }
        // A limit of zero or less adds no limit parameter.
        if (limit > 0) {
            uri.appendQueryParameter("limit", String.valueOf(limit));
        }
        return mContext.getContentResolver().query(uri.build(), null, selection, selectionArgs, null);
    }

    /** The suggestion's query column, else its text. */
    @Override
    public CharSequence convertToString(Cursor c) {
        String query = column(c, SearchManager.SUGGEST_COLUMN_QUERY);
        return query != null ? query : column(c, SearchManager.SUGGEST_COLUMN_TEXT_1);
    }

    @Override
    public View newView(Context context, Cursor c, ViewGroup parent) {
        return new TextView(context);
    }

    @Override
    public void bindView(View view, Context context, Cursor c) {
        ((TextView) view).setText(column(c, SearchManager.SUGGEST_COLUMN_TEXT_1));
    }

    private static String column(Cursor c, String name) {
        int index = c.getColumnIndex(name);
        // getColumnIndex gives -1 for an absent column, and that case maps to null.
        return index < 0 ? null : c.getString(index);
    }
}
