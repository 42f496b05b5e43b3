/*
 * greenDAO session that owns the single RemoteDao. The session clones the shared config for that
 * DAO and gives it an identity scope of the requested type, which caches loaded Remote objects.
 * clear empties that cache.
 */
package com.velroren.yipairamote.gen;

import com.velroren.yipairamote.entity.Remote;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig remoteDaoConfig;

    private final RemoteDao remoteDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope separate from the config map that DaoMaster
        // passes to each new session.
        remoteDaoConfig = daoConfigMap.get(RemoteDao.class).clone();
        remoteDaoConfig.initIdentityScope(type);

        remoteDao = new RemoteDao(remoteDaoConfig, this);

        // Registering lets generic session calls on a Remote object find this DAO.
        registerDao(Remote.class, remoteDao);
    }
    
    public void clear() {
        remoteDaoConfig.clearIdentityScope();
    }

    public RemoteDao getRemoteDao() {
        return remoteDao;
    }

}
