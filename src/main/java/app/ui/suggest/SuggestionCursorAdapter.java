package app.ui.suggest;

import android.content.Context;
import android.database.Cursor;
import android.widget.Filter;

import androidx.cursoradapter.widget.CursorAdapter;

/** A CursorAdapter that keeps its current cursor in {@link #cursor} and filters with a SuggestionFilter. */
public abstract class SuggestionCursorAdapter extends CursorAdapter {
    /**
     * Mirrors the adapter's current cursor and is null when there is none. swapCursor keeps it in
     * step.
     */
    public Cursor cursor;

    public SuggestionCursorAdapter(Context context, Cursor c) {
        super(context, c, 0);
        cursor = c;
    }

    // changeCursor swaps through here too, then closes the old cursor.
    @Override
    public Cursor swapCursor(Cursor newCursor) {
        Cursor old = super.swapCursor(newCursor);
        cursor = newCursor;
        return old;
    }

    @Override
    public Filter getFilter() {
        // The cast throws ClassCastException unless the subclass implements SuggestionHost.
        return new SuggestionFilter((SuggestionFilter.SuggestionHost) this);
    }
}
