/*
 * Plain stand-in of the watch vendor's host app, for tests and examples only: its registration
 * provider, which keeps what is written in memory, one list of rows for each table (the last
 * segment of the URI), and answers queries from it. A selection may be null or "column = ?".
 */
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

public final class HostRegistrationProvider extends ContentProvider {
    private final HashMap<String, List<ContentValues>> tables = new HashMap<String, List<ContentValues>>();

    public List<ContentValues> rows(final Uri uri) {
        List<ContentValues> rows = tables.get(uri.getLastPathSegment());
        if (rows == null) {
            rows = new ArrayList<ContentValues>();
            tables.put(uri.getLastPathSegment(), rows);
        }
        return rows;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(final Uri uri, final ContentValues values) {
        final List<ContentValues> rows = rows(uri);
        final ContentValues row = new ContentValues(values);
        row.put("_id", rows.size() + 1);
        rows.add(row);
        return ContentUris.withAppendedId(uri, rows.size());
    }

    @Override
    public Cursor query(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs,
            final String sortOrder) {
        final List<ContentValues> rows = rows(uri);
        final LinkedHashSet<String> columns = new LinkedHashSet<String>();
        for (final ContentValues row : rows) {
            columns.addAll(row.keySet());
        }
        final MatrixCursor cursor = new MatrixCursor(columns.toArray(new String[0]));
        // Only a null selection or one of the form "column = ?" is understood, compared as text.
        // Projection and sort order are ignored, so every column any row has comes back, whereas a
        // ContentProvider query returns the projected columns.
        final String column = selection == null ? null : selection.replace("= ?", "").trim();
        for (final ContentValues row : rows) {
            if (column == null || String.valueOf(row.get(column)).equals(selectionArgs[0])) {
                final MatrixCursor.RowBuilder builder = cursor.newRow();
                for (final String name : columns) {
                    builder.add(row.get(name));
                }
            }
        }
        return cursor;
    }

    @Override
    public int update(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(final Uri uri, final String selection, final String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(final Uri uri) {
        return null;
    }
}
