// Replaces LitePal (org.litepal.android:core), which no registry here serves: a small working
// replacement over android.database.sqlite with only what the app calls.
package org.litepal;

import android.content.Context;

import org.litepal.crud.ModelTables;

/**
 * Entry point of the database: one table per model class (a {@link org.litepal.crud.LitePalSupport}),
 * queried with LitePal-style conditions ("url = ?", args...).
 */
public final class LitePal {
    private LitePal() {
    }

    /** Opens the database of the app; call it once before any other use. */
    public static void initialize(Context context) {
        ModelTables.open(context);
    }

    /** A query whose rows match the condition, its {@code ?} filled with the values that follow it. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    /** A query of every row in the given order, e.g. "id desc". */
    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    /** Deletes the rows of the model's table that match the conditions (all rows when none); returns how many. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return ModelTables.delete(modelClass, conditions);
    }
}
