/*
 * Wraps greenDAO access to the REMOTE table. getInstance builds one shared instance, which opens
 * the "RemoteDb" database through DevOpenHelper and creates a DaoMaster, one session and its
 * RemoteDao. insert and delete first look up a row by title. insert adds only when no row has that
 * title, and delete acts only when one does.
 */
package com.velroren.yipairamote.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.velroren.yipairamote.entity.Remote;
import com.velroren.yipairamote.gen.DaoMaster;
import com.velroren.yipairamote.gen.DaoSession;
import com.velroren.yipairamote.gen.RemoteDao;

import java.util.List;

public class RemoteDb {
    private static RemoteDb mRemoteDb = null;
    private String dbName = "RemoteDb";
    private Context context;
    private DaoMaster.DevOpenHelper mHelper;
    private SQLiteDatabase db;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private RemoteDao mRemoteDao;

    /**
     * Only the context passed on the first call is used; later arguments are ignored once the
     * instance exists.
     */
    public static RemoteDb getInstance(Context context) {
        if (mRemoteDb == null) {
            synchronized (RemoteDb.class) {
                if (mRemoteDb == null)
                    mRemoteDb = new RemoteDb(context);
            }
        }
        return mRemoteDb;
    }

    public RemoteDb(Context context) {
        this.context = context;
        mHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        mDaoMaster = new DaoMaster(getWritableDatabase());
        mDaoSession = mDaoMaster.newSession();
        mRemoteDao = mDaoSession.getRemoteDao();
    }

    private SQLiteDatabase getWritableDatabase() {
        if (mHelper == null)
            mHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        return mHelper.getWritableDatabase();
    }

    public void insert(Remote remote) {
        // unique() returns null when no row matches and throws if several rows share the title.
        Remote query = mRemoteDao.queryBuilder().where(RemoteDao.Properties.Title.eq(remote.getTitle())).build().unique();
        if (query == null)
            mRemoteDao.insert(remote);
    }

    public void update(Remote remote) {
        // Matches the row by RemoteId, so the entity must already carry its key, as it does after
        // insert or a query.
        mRemoteDao.update(remote);
    }

    public List<Remote> searchAll() {
        return mRemoteDao.queryBuilder().list();
    }

    public void delete(Remote remote) {
        Remote query = mRemoteDao.queryBuilder().where(RemoteDao.Properties.Title.eq(remote.getTitle())).build().unique();
        // The title lookup only decides whether to delete; the delete itself goes by the passed
        // entity's RemoteId.
        if (query != null)
            mRemoteDao.delete(remote);
    }
}
