/*
 * Supplies search suggestions through Android's Filter. performFiltering queries up to 50 rows for
 * the text, but only while the adapter's search view and its window are both visible, and wraps
 * the cursor and its row count in FilterResults. publishResults then swaps a new cursor into the
 * adapter with changeCursor. The adapter is kept as the empty SuggestionHost interface and cast to
 * SuggestionsAdapter or SuggestionCursorAdapter at each use.
 */
package app.ui.suggest;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;


public class SuggestionFilter extends Filter {
    public SuggestionFilter(SuggestionHost adapter) {
        this.adapter = adapter;
    }

    public SuggestionHost adapter;
    public interface SuggestionHost {
    }
    @Override
    public CharSequence convertResultToString(Object resultValue) {
        return ((SuggestionsAdapter) adapter).convertToString((Cursor) resultValue);
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        SuggestionsAdapter suggestions = (SuggestionsAdapter) adapter;
        // A null constraint is queried as the empty string.
        String query = constraint == null ? "" : constraint.toString();
        Cursor cursor = null;
        // query only while the search view is shown
        if (suggestions.mSearchView.getVisibility() == View.VISIBLE
                && suggestions.mSearchView.getWindowVisibility() == View.VISIBLE) {
            try {
                cursor = suggestions.getSearchManagerSuggestions(suggestions.mSearchable, query, 50);
                if (cursor != null) {
                    // load the rows here, off the UI thread
                    cursor.getCount();
                }
            } catch (RuntimeException e) {
                // A RuntimeException from the query is logged and treated like a missing cursor,
                // giving zero results.
                Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
                cursor = null;
            }
        }
        FilterResults results = new FilterResults();
        if (cursor != null) {
            results.count = cursor.getCount();
            results.values = cursor;
        } else {
            results.count = 0;
            results.values = null;
        }
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        Cursor oldCursor = ((SuggestionCursorAdapter) adapter).cursor;
        // A null result keeps the current cursor, and a cursor identical to the current one is not
        // passed to changeCursor again.
        if (results.values != null && results.values != oldCursor) {
            ((SuggestionsAdapter) adapter).changeCursor((Cursor) results.values);
        }
    }
};
