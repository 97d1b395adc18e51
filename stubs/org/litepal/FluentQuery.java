// Replaces LitePal's FluentQuery (org.litepal.android:core is served by no registry here).
package org.litepal;

import java.util.List;

import org.litepal.crud.ModelTables;

/**
 * A query being built: conditions and order, then {@link #find(Class)}.
 */
public class FluentQuery {
    private String[] conditions;
    private String orderBy;

    FluentQuery() {
    }

    public FluentQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public FluentQuery order(String column) {
        this.orderBy = column;
        return this;
    }

    /** The matching rows of the model's table as new objects (an ArrayList). */
    public <T> List<T> find(Class<T> modelClass) {
        return ModelTables.find(modelClass, conditions, orderBy);
    }
}
