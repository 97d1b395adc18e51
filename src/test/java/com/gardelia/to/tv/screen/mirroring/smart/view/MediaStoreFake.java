/*
 * Keeps inserted rows in memory per URI path. insert copies the values and gives each row an _ID
 * counting up from 1 within its table; unless the caller gives one, it also sets date_added to
 * that id. query copies the table, sorts the copy if asked and projects it into a MatrixCursor, so
 * later inserts never change a cursor already returned. delete and update leave the rows as they
 * are.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Test stand-in for the system's MediaStore provider (Robolectric has none): rows inserted through
 * ContentResolver are kept per table (the URI's path) and queried back with the asked columns,
 * newest "date_added" first when the sort order asks for it. Selections are not applied.
 */
public class MediaStoreFake extends ContentProvider {
    /**
     * Keyed by the URI path, e.g. /external/images/media; each list keeps rows in insert order.
     */
    private final Map<String, List<ContentValues>> tables = new HashMap<>();

    /** Registers a fresh store for the "media" authority. */
    public static MediaStoreFake install() {
        return Robolectric.setupContentProvider(MediaStoreFake.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        List<ContentValues> rows = table(uri);
        ContentValues row = new ContentValues(values);
        // The id is the table size plus one: the first row in a table gets 1 and the third gets 3.
        long id = rows.size() + 1;
        row.put(MediaStore.MediaColumns._ID, id);
        // When no date_added is given, later inserts get larger values, so a date_added DESC query
        // lists them newest first.
        if (!row.containsKey(MediaStore.MediaColumns.DATE_ADDED)) {
            row.put(MediaStore.MediaColumns.DATE_ADDED, id);
        }
        rows.add(row);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Sorting a copy keeps the stored table in insert order for the next query.
        List<ContentValues> rows = new ArrayList<>(table(uri));
        if (sortOrder != null && sortOrder.startsWith(MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            rows.sort((a, b) -> Long.compare(b.getAsLong(MediaStore.MediaColumns.DATE_ADDED),
                    a.getAsLong(MediaStore.MediaColumns.DATE_ADDED)));
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues row : rows) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // A projected column that the row lacks comes back as null.
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    private List<ContentValues> table(Uri uri) {
        return tables.computeIfAbsent(uri.getPath(), path -> new ArrayList<>());
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
