// Replaces LitePal's storage (org.litepal.android:core is served by no registry here): not part of
// LitePal's API, the SQLite work behind LitePal and LitePalSupport.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One SQLite table per model class, named after the class: an auto "id" column and one column per
 * non-static, non-transient field of a plain type (String, char, boolean, the numbers), named after the
 * field. Values always go in as parameters.
 */
public final class ModelTables {
    private static final String DATABASE = "litepal.db";
    private static SQLiteOpenHelper helper;
    private static final Set<String> createdTables = new HashSet<>();

    private ModelTables() {
    }

    /** Opens the database file of the app (once). */
    public static synchronized void open(Context context) {
        if (helper == null) {
            helper = new SQLiteOpenHelper(context.getApplicationContext(), DATABASE, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
    }

    /** The rows of the model's table that match the conditions, in the order given (both may be null). */
    public static <T> List<T> find(Class<T> modelClass, String[] conditions, String orderBy) {
        SQLiteDatabase db = database(modelClass);
        List<Field> fields = columns(modelClass);
        ArrayList<T> models = new ArrayList<>();
        try (Cursor cursor = db.query(modelClass.getSimpleName(), null, selection(conditions), selectionArgs(conditions),
                null, null, orderBy)) {
            int idIndex = cursor.getColumnIndexOrThrow("id");
            while (cursor.moveToNext()) {
                T model = newModel(modelClass);
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0) {
                        field.set(model, read(cursor, index, field.getType()));
                    }
                }
                long id = cursor.getLong(idIndex);
                ((LitePalSupport) model).baseObjId = id;
                setIdField(model, id);
                models.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read " + modelClass.getName(), e);
        }
        return models;
    }

    /** Deletes the rows of the model's table that match the conditions (all rows when there are none). */
    public static int delete(Class<?> modelClass, String[] conditions) {
        return database(modelClass).delete(modelClass.getSimpleName(), selection(conditions), selectionArgs(conditions));
    }

    static boolean save(LitePalSupport model) {
        Class<?> modelClass = model.getClass();
        SQLiteDatabase db = database(modelClass);
        String table = modelClass.getSimpleName();
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(modelClass)) {
                put(values, field.getName(), field.get(model));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("cannot save " + modelClass.getName(), e);
        }
        if (model.baseObjId > 0 && values.size() > 0
                && db.update(table, values, "id = ?", new String[]{String.valueOf(model.baseObjId)}) > 0) {
            return true;
        }
        long id = db.insert(table, "id", values);
        if (id == -1) {
            return false;
        }
        model.baseObjId = id;
        setIdField(model, id);
        return true;
    }

    static int deleteRow(LitePalSupport model) {
        if (model.baseObjId <= 0) {
            return 0;
        }
        Class<?> modelClass = model.getClass();
        int rows = database(modelClass).delete(modelClass.getSimpleName(), "id = ?",
                new String[]{String.valueOf(model.baseObjId)});
        model.baseObjId = 0;
        return rows;
    }

    /** The database, with the model's table made if it is not there yet. */
    private static synchronized SQLiteDatabase database(Class<?> modelClass) {
        if (helper == null) {
            throw new IllegalStateException("LitePal.initialize(context) was not called");
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        String table = modelClass.getSimpleName();
        if (createdTables.add(table)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(modelClass)) {
                sql.append(", ").append(field.getName()).append(' ').append(sqlType(field.getType()));
            }
            // Only CREATE TABLE IF NOT EXISTS runs, so a table made in an earlier run keeps its
            // old columns. A field added to a model later gets no column: find leaves it at its
            // constructor value, and saving the model fails. LitePal instead alters its tables
            // when the database version in litepal.xml is raised.
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }

    /** The fields stored as columns, from the model class up to LitePalSupport. */
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || field.getName().equalsIgnoreCase("id") || sqlType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class || type == char.class || type == Character.class) {
            return "TEXT";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == boolean.class || type == Boolean.class || type == byte.class || type == Byte.class
                || type == short.class || type == Short.class || type == int.class || type == Integer.class
                || type == long.class || type == Long.class) {
            return "INTEGER";
        }
        // Any other type, such as java.util.Date or byte[], gets no column, so a field of that
        // type is neither saved nor read back. LitePal stores both of these types.
        return null;
    }

    private static void put(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1L : 0L);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(column, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            values.put(column, ((Number) value).longValue());
        } else {
            values.put(column, value.toString());
        }
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (cursor.isNull(index)) {
            return defaultValue(type);
        }
        if (type == String.class) {
            return cursor.getString(index);
        }
        if (type == char.class || type == Character.class) {
            String text = cursor.getString(index);
            return text.isEmpty() ? defaultValue(type) : text.charAt(0);
        }
        if (type == boolean.class || type == Boolean.class) {
            return cursor.getLong(index) != 0;
        }
        if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        }
        if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        }
        if (type == byte.class || type == Byte.class) {
            return (byte) cursor.getLong(index);
        }
        if (type == short.class || type == Short.class) {
            return (short) cursor.getLong(index);
        }
        if (type == int.class || type == Integer.class) {
            return (int) cursor.getLong(index);
        }
        return cursor.getLong(index);
    }

    /** Null, or the zero of a primitive type. */
    private static Object defaultValue(Class<?> type) {
        if (!type.isPrimitive()) {
            return null;
        }
        if (type == boolean.class) {
            return false;
        }
        if (type == char.class) {
            return '\0';
        }
        if (type == byte.class) {
            return (byte) 0;
        }
        if (type == short.class) {
            return (short) 0;
        }
        if (type == long.class) {
            return 0L;
        }
        if (type == float.class) {
            return 0f;
        }
        if (type == double.class) {
            return 0d;
        }
        return 0;
    }

    /**
     * A new model made through its constructor with the fewest parameters, given zeros, and "" for
     * Strings (Kotlin models refuse null); its fields are then set from the row.
     */
    private static <T> T newModel(Class<T> modelClass) throws ReflectiveOperationException {
        Constructor<?> best = null;
        for (Constructor<?> constructor : modelClass.getDeclaredConstructors()) {
            if (!constructor.isSynthetic() && (best == null || constructor.getParameterCount() < best.getParameterCount())) {
                best = constructor;
            }
        }
        if (best == null) {
            throw new NoSuchMethodException(modelClass.getName() + " has no constructor");
        }
        best.setAccessible(true);
        Class<?>[] types = best.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            args[i] = types[i] == String.class ? "" : defaultValue(types[i]);
        }
        return modelClass.cast(best.newInstance(args));
    }

    /** Copies the row id into a field named "id" (long or int) when the model has one. */
    private static void setIdField(Object model, long id) {
        for (Class<?> c = model.getClass(); c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equalsIgnoreCase("id") && !Modifier.isStatic(field.getModifiers())) {
                    try {
                        field.setAccessible(true);
                        if (field.getType() == long.class || field.getType() == Long.class) {
                            field.set(model, id);
                        } else if (field.getType() == int.class || field.getType() == Integer.class) {
                            field.set(model, (int) id);
                        }
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException("cannot set id of " + c.getName(), e);
                    }
                    return;
                }
            }
        }
    }

    private static String selection(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] selectionArgs(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }
}
