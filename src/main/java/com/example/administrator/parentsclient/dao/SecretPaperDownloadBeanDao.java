/*
 * Maps SecretPaperDownloadBean objects to rows of one table: an auto-increment id, four text
 * columns and a required time. Column order is fixed across three places: the Properties ordinals,
 * the statement bind positions (ordinal + 1), and the cursor offsets in readEntity. greenDAO's
 * base DAO calls these hooks to insert, read and update rows. After an insert, the generated row
 * id is written back into the entity.
 */
package com.example.administrator.parentsclient.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.administrator.parentsclient.bean.home.secretPaper.SecretPaperDownloadBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SECRET_PAPER_DOWNLOAD_BEAN" (已下载的密卷), in the form greenDAO's generator gives it.
 * Inserts and queries go through greenDAO's statements, which bind the values as parameters.
 */
public class SecretPaperDownloadBeanDao extends AbstractDao<SecretPaperDownloadBean, Long> {

    public static final String TABLENAME = "SECRET_PAPER_DOWNLOAD_BEAN";

    /**
     * Properties of entity SecretPaperDownloadBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column's position; bind index is ordinal + 1 and cursor offset is
         * ordinal, so new columns must keep all three in step.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Path = new Property(1, String.class, "path", false, "PATH");
        public final static Property FilePath = new Property(2, String.class, "filePath", false, "FILE_PATH");
        public final static Property PaperName = new Property(3, String.class, "paperName", false, "PAPER_NAME");
        public final static Property PaperPath = new Property(4, String.class, "paperPath", false, "PAPER_PATH");
        /**
         * Primitive long column, declared NOT NULL below, so it is always bound and read without
         * null checks.
         */
        public final static Property Time = new Property(5, long.class, "time", false, "TIME");
    }

    public SecretPaperDownloadBeanDao(DaoConfig config) {
        super(config);
    }

    public SecretPaperDownloadBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, so creating the table twice does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SECRET_PAPER_DOWNLOAD_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PATH\" TEXT," + // 1: path
                "\"FILE_PATH\" TEXT," + // 2: filePath
                "\"PAPER_NAME\" TEXT," + // 3: paperName
                "\"PAPER_PATH\" TEXT," + // 4: paperPath
                "\"TIME\" INTEGER NOT NULL );"); // 5: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SECRET_PAPER_DOWNLOAD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SecretPaperDownloadBean entity) {
        // Statements are reused between entities; clearing first makes each null field go in as
        // NULL instead of a value left from the previous entity.
        stmt.clearBindings();
        // A null id is left unbound (NULL), so SQLite generates the key.
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        if (entity.path != null) {
            stmt.bindString(2, entity.path);
        }
        if (entity.filePath != null) {
            stmt.bindString(3, entity.filePath);
        }
        if (entity.paperName != null) {
            stmt.bindString(4, entity.paperName);
        }
        if (entity.paperPath != null) {
            stmt.bindString(5, entity.paperPath);
        }
        // time is a primitive and always has a value, so it is bound without a check.
        stmt.bindLong(6, entity.time);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SecretPaperDownloadBean entity) {
        // Same binding as the DatabaseStatement version; the two overloads must stay identical.
        stmt.clearBindings();
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        if (entity.path != null) {
            stmt.bindString(2, entity.path);
        }
        if (entity.filePath != null) {
            stmt.bindString(3, entity.filePath);
        }
        if (entity.paperName != null) {
            stmt.bindString(4, entity.paperName);
        }
        if (entity.paperPath != null) {
            stmt.bindString(5, entity.paperPath);
        }
        stmt.bindLong(6, entity.time);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 counted from offset; a NULL key is returned as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SecretPaperDownloadBean readEntity(Cursor cursor, int offset) {
        // Builds the entity from the six columns in table order, treating NULL text and id as
        // null.
        return new SecretPaperDownloadBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // path
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // filePath
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // paperName
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // paperPath
                cursor.getLong(offset + 5) // time
        );
    }

    @Override
    public void readEntity(Cursor cursor, SecretPaperDownloadBean entity, int offset) {
        // Fills an existing entity in place, with the same column order and null handling as the
        // constructor form.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.path = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.filePath = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.paperName = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.paperPath = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.time = cursor.getLong(offset + 5);
    }

    @Override
    protected final Long updateKeyAfterInsert(SecretPaperDownloadBean entity, long rowId) {
        // Writes the generated row id back, so the same object can then be updated or deleted by
        // key.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(SecretPaperDownloadBean entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SecretPaperDownloadBean entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Existing entities may be updated by primary key.
        return true;
    }

}
