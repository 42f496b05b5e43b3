/*
 * greenDAO mapping between Remote objects and the REMOTE table. The ordinal of each Property
 * matches its column position, the 1-based bind index minus one, and the cursor offset used when
 * reading. These must stay in step if a column is added or moved. createTable and dropTable build
 * the schema. The bindValues overloads write an entity into an insert or update statement, and the
 * readEntity methods rebuild one from a query row.
 */
package com.velroren.yipairamote.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.velroren.yipairamote.entity.Remote;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "REMOTE".
*/
public class RemoteDao extends AbstractDao<Remote, Long> {

    public static final String TABLENAME = "REMOTE";

    /**
     * Properties of entity Remote.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Index 0 is the primary key stored in "_id". Later properties follow table order: type 1,
         * title 2, brandId 3, isTop 4, kfid 5.
         */
        public final static Property RemoteId = new Property(0, Long.class, "RemoteId", true, "_id");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property BrandId = new Property(3, String.class, "brandId", false, "BRAND_ID");
        public final static Property IsTop = new Property(4, boolean.class, "isTop", false, "IS_TOP");
        public final static Property Kfid = new Property(5, String.class, "kfid", false, "KFID");
    }


    public RemoteDao(DaoConfig config) {
        super(config);
    }
    
    public RemoteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the table and index statements become no-ops when they already
        // exist.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"REMOTE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: RemoteId
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"TITLE\" TEXT," + // 2: title
                "\"BRAND_ID\" TEXT," + // 3: brandId
                "\"IS_TOP\" INTEGER NOT NULL ," + // 4: isTop
                "\"KFID\" TEXT);"); // 5: kfid
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_REMOTE__id ON \"REMOTE\"" +
                " (\"_id\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REMOTE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Remote entity) {
        // Clearing first matters because a reused statement could otherwise keep a value from the
        // previous entity. A null field is then simply left unbound and is stored as NULL.
        stmt.clearBindings();
 
        Long RemoteId = entity.getRemoteId();
        if (RemoteId != null) {
            // A null RemoteId leaves "_id" unbound, so SQLite's AUTOINCREMENT assigns the next row
            // id on insert.
            stmt.bindLong(1, RemoteId);
        }
        stmt.bindLong(2, entity.getType());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String brandId = entity.getBrandId();
        if (brandId != null) {
            stmt.bindString(4, brandId);
        }
        // Booleans are stored as integers: true becomes 1 and false becomes 0.
        stmt.bindLong(5, entity.getIsTop() ? 1L: 0L);
 
        String kfid = entity.getKfid();
        if (kfid != null) {
            stmt.bindString(6, kfid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Remote entity) {
        stmt.clearBindings();
 
        Long RemoteId = entity.getRemoteId();
        if (RemoteId != null) {
            stmt.bindLong(1, RemoteId);
        }
        stmt.bindLong(2, entity.getType());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String brandId = entity.getBrandId();
        if (brandId != null) {
            stmt.bindString(4, brandId);
        }
        stmt.bindLong(5, entity.getIsTop() ? 1L: 0L);
 
        String kfid = entity.getKfid();
        if (kfid != null) {
            stmt.bindString(6, kfid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Remote readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. With offset 0, title is
        // read from column 2 and kfid from column 5. Nullable columns are checked with isNull
        // first, so NULL comes back as null and not as 0 or an empty value.
        Remote entity = new Remote( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // RemoteId
            cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // brandId
            cursor.getShort(offset + 4) != 0, // isTop
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // kfid
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Remote entity, int offset) {
        entity.setRemoteId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBrandId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Any non-zero stored value reads back as true.
        entity.setIsTop(cursor.getShort(offset + 4) != 0);
        entity.setKfid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Remote entity, long rowId) {
        // Copies the id SQLite generated onto the entity after insert, so later update or delete
        // calls can find its row.
        entity.setRemoteId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Remote entity) {
        if(entity != null) {
            return entity.getRemoteId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Remote entity) {
        // A Remote that has not been inserted has no RemoteId, so this returns false for it.
        return entity.getRemoteId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
