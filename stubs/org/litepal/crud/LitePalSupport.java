// Replaces LitePal's LitePalSupport (org.litepal.android:core is served by no registry here).
package org.litepal.crud;

/**
 * Base of a model stored in its own table: every non-static field is a column, plus an auto id.
 */
public class LitePalSupport {
    /** The row id, 0 until saved. */
    long baseObjId;

    /** Inserts the object, or updates its row when it was saved or read before. */
    public boolean save() {
        return ModelTables.save(this);
    }

    /** Deletes the object's row; returns how many rows went (0 when it was never saved). */
    public int delete() {
        return ModelTables.deleteRow(this);
    }
}
