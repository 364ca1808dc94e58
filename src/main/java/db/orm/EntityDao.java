/*
 * Maps annotated entity objects to SQLite rows by reflection. Fields carrying a Column annotation
 * are read into ContentValues for insert and update, and rows are read back into new instances
 * through a no-argument constructor. The Table annotation on the entity class supplies the table
 * name and whether fields come from the superclass. Each insert, query and update locks on the
 * shared config object, opens the database through the helper, and closes it and clears the
 * database field when done, so no connection is held between calls. Failures are passed to
 * ErrorReporter rather than thrown.
 */
package db.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The dao for real entity operations.
 */
public final class EntityDao {

	/**
	 * Shared by all operations of this instance. It is normally null between calls, because each
	 * operation closes it and clears it in its finally block.
	 */
	public SQLiteDatabase database;
	public DbOpenHelper helper;
	public DbConfig config;
	public static Map<Class<? extends DbConfig>, DbConfig> configs = new HashMap<Class<? extends DbConfig>, DbConfig>();

	// Column type codes: 1 short, 2 int, 3 float, 4 double, 5 long, 6 string, 7 blob
	public static ContentValues toContentValues(Object entity, Table table) {
		ContentValues values = new ContentValues();

		Field[] fields = getFields(entity.getClass(), table.inheritsFields());
		Column col;
		for (Field field : fields) {
			field.setAccessible(true);
			col = field.getAnnotation(Column.class);
			if (col != null) {
				try {
					// A column whose type code is not 1 to 7 matches no case and is left out of
					// the values. For example, a field whose Column has name "age" and type 2,
					// holding 30, yields the pair age=30.
					switch (col.type()) {
					case 1:
						values.put(col.name(), field.getShort(entity));
						break;
					case 2:
						values.put(col.name(), field.getInt(entity));
						break;
					case 3:
						values.put(col.name(), field.getFloat(entity));
						break;
					case 4:
						values.put(col.name(), field.getDouble(entity));
						break;
					case 5:
						values.put(col.name(), field.getLong(entity));
						break;
					case 6:
						values.put(col.name(), (String) field.get(entity));
						break;
					case 7:
						values.put(col.name(), (byte[]) field.get(entity));
						break;
					}
				}catch (IllegalAccessException e) {
					// An inaccessible field is printed and skipped, so the row is written without
					// that column.
					e.printStackTrace();
				}
			}
		}
		return values;
	}

	public final <T> void insert(T entity) {

        // Locking on config rather than on this serializes work across every dao built with the
        // same config object, all of which share the same named database.
        synchronized (this.config) {
        	this.database = this.getWritable();

            if (this.database != null) {
                try {
                    Table table = getTable(entity.getClass());

                    String tableName = getTableName(table);

                    // An entity class without a Table annotation gives a null name, so nothing is
                    // inserted.
                    if (!TextUtils.isEmpty(tableName)) {
                        // The row id returned by insert is dropped, and errors below are reported
                        // rather than rethrown, so callers get no sign of whether the row was
                        // written.
                        this.database.insert(tableName, null, EntityDao.toContentValues(entity, table));
                    }
                } catch (Throwable t) {
                    ErrorReporter.report(t, "dbs", "itd");
                } finally {
                    if (this.database != null) {
                        this.database.close();

                        this.database = null;
                    }
                }
            }
        }
    }

    public final <T> List<T> query(String filters, Class<T> entityClass) {
        List<T> entities;

        synchronized (this.config) {
            entities = new ArrayList<T>();

            Table table = getTable(entityClass);

            String tableName = getTableName(table);

            // A readable connection is enough for a query. If opening fails, the error is reported
            // and the method returns the empty list.
            if (this.database == null) {
                if (this.database == null) {
                    try {
                        this.database = this.helper.getReadableDatabase();
                    } catch (Throwable t) {
                        ErrorReporter.report(t, "dbs", "grd");
                    }
                }

                this.database = this.database;
            }

            if (this.database != null && tableName != null && !tableName.equalsIgnoreCase("")) {
                // A null filter yields an empty list rather than all rows. A non-null filter is
                // passed as the raw WHERE clause with no bound arguments.
                if (filters != null) {
                    Cursor cursor = null;

                    try {
                        cursor = this.database.query(tableName, null, filters, null, null, null, null);

                        if (cursor != null) {
                            while (cursor.moveToNext()) {
                                // Each row becomes a new entity. An error on any row stops the
                                // loop, is reported, and the entities read so far are returned.
                                entities.add(fromCursor(cursor, entityClass, table));
                            }
                        } else {
                            this.database.close();

                            this.database = null;
                        }
                    } catch (Throwable t) {
                        ErrorReporter.report(t, "dbs", "sld");
                    } finally {
                        if (cursor != null) {
                            try {
                                cursor.close();
                            } catch (Throwable t) {
                                ErrorReporter.report(t, "dbs", "sld");
                            }
                        }

                        // Closing and clearing the field here makes the next call open a fresh
                        // connection, as insert and update do.
                        try {
                            if (this.database != null) {
                                this.database.close();

                                this.database = null;
                            }
                        } catch (Throwable t) {
                            ErrorReporter.report(t, "dbs", "sld");
                        }
                    }
                }
            }

        }

		return entities;
	}

    public final <T> void update(String filters, Object entity) {

        synchronized (this.config) {
            Table table = getTable(entity.getClass());

            String tableName = getTableName(table);

            if (!TextUtils.isEmpty(tableName)) {
                // Every mapped column is written, so update overwrites all columns of the matching
                // rows, not only changed ones. A null filter matches every row of the table.
                ContentValues values = EntityDao.toContentValues(entity, table);

                this.database = this.getWritable();

                if (this.database != null) {
                    try {
                        this.database.update(tableName, values, filters, null);
                    } catch (Throwable t) {
                        ErrorReporter.report(t, "dbs", "udd");
                    } finally {
                        if (this.database != null) {
                            this.database.close();

                            this.database = null;
                        }
                    }
                }
            }
        }
    }

	/**
	 * Reuses an open writable connection, and closes and replaces a read-only one. On failure the
	 * error is reported and the field is returned as it stands, so callers check it for null.
	 */
	public final SQLiteDatabase getWritable() {
        try {
            if (this.database == null || this.database.isReadOnly()) {
                if (this.database != null) {
                    this.database.close();
                }

                this.database = this.helper.getWritableDatabase();
            }
        } catch (Throwable t) {
            ErrorReporter.report(t, "dbs", "gwd");
        }

        return this.database;
    }

	/**
	 * Building the helper on the application context keeps it from holding the caller's context.
	 * If construction throws, helper stays null, and later opens fail and are reported.
	 */
	public EntityDao(Context context, DbConfig config) {
		try {
			this.helper = new DbOpenHelper(context.getApplicationContext(),
					config.name(), config);
		} catch (Throwable e) {
			e.printStackTrace();
		}

		this.config = config;
	}

	public static <T> T fromCursor(Cursor cursor, Class<T> entityClass, Table table)
			throws IllegalAccessException, InstantiationException,
			NoSuchMethodException, InvocationTargetException {
		Field[] fields = getFields(entityClass, table.inheritsFields());

		// The entity class needs a declared no-argument constructor. It may be private, since it
		// is made accessible.
		Constructor<T> ctor = entityClass.getDeclaredConstructor();
		ctor.setAccessible(true);

		T entity = ctor.newInstance();

		Column col;
		Object fieldObj;
		int columnId;
		for (Field field : fields) {
			field.setAccessible(true);
			col = field.getAnnotation(Column.class);
			if (col != null) {
				int type = col.type();
				// Values are matched by column name, so the query must return columns named as in
				// the Column annotations.
				columnId = cursor.getColumnIndex(col.name());
				// Primitive reads are boxed into fieldObj and unboxed again by field.set. Case 7
				// sets the blob directly and then falls into default, whose continue skips the
				// shared set below. Unknown type codes leave the field at its constructor value.
				switch (type) {
				case 1:
					fieldObj = cursor.getShort(columnId);
					break;
				case 2:
					fieldObj = cursor.getInt(columnId);
					break;
				case 3:
					fieldObj = cursor.getFloat(columnId);
					break;
				case 4:
					fieldObj = cursor.getDouble(columnId);
					break;
				case 5:
					fieldObj = cursor.getLong(columnId);
					break;
				case 6:
					fieldObj = cursor.getString(columnId);
					break;
				case 7:
					field.set(entity, cursor.getBlob(columnId));
				default:
					continue;
				}
				
				field.set(entity, fieldObj);
			}
		}

		return entity;
	}

	/**
	 * Returns null for a class with no Table annotation, which getTableName turns into a null
	 * table name.
	 */
	public static <T> Table getTable(Class<T> entityClass) {
		Table table = entityClass.getAnnotation(Table.class);

		boolean hasAnnotation = table != null;

		if (!hasAnnotation)
			return null;
		
		return table;
	}

	public static <T> String getTableName(Table table) {
		if (table == null)
			return null;

		return table.name();
	}

	// With inherits set, only the superclass's declared fields are mapped
	public static Field[] getFields(Class<?> cls, boolean inherits) {
		// Only fields declared directly on the chosen class are returned, so fields of deeper
		// ancestors are never mapped. A null class gives null.
		if (cls == null)
			return null;
		
		if (inherits)
			return cls.getSuperclass().getDeclaredFields();
		else
			return cls.getDeclaredFields();
	}
}
