// Stand-in for the set-top box's "stbconfig" content provider (another app on the device), which the
// page reads through UserInfoContentProvider (content://stbconfig/authentication). It answers every
// query with name/value rows of a fixed account, and puts the same pairs in the cursor's extras
// (what getCursorJson reads). Register it in a test with
// Robolectric.buildContentProvider(StbConfigProvider.class).create("stbconfig").
package com.mitario.wsplanet.stub;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;

public class StbConfigProvider extends ContentProvider {
    public static final String[][] VALUES = {{"username", "stb_user_01"}, {"user_token", "stb-token-01"}, {"stbid", "STB0001"}};

    @Override public boolean onCreate() { return true; }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"name", "value"});
        Bundle extras = new Bundle();
        for (String[] row : VALUES) {
            cursor.addRow(row);
            extras.putString(row[0], row[1]);
        }
        cursor.setExtras(extras);
        return cursor;
    }

    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
}
