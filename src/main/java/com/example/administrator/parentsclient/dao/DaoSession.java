/*
 * One unit of work over the database: each session gets its own copy of the DAO config with its
 * own identity scope, and builds the DAO around it.
 */
package com.example.administrator.parentsclient.dao;

import com.example.administrator.parentsclient.bean.home.secretPaper.SecretPaperDownloadBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig secretPaperDownloadBeanDaoConfig;

    private final SecretPaperDownloadBeanDao secretPaperDownloadBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session a separate entity cache; the DAO class must already be
        // registered in DaoMaster, or get returns null.
        secretPaperDownloadBeanDaoConfig = daoConfigMap.get(SecretPaperDownloadBeanDao.class).clone();
        secretPaperDownloadBeanDaoConfig.initIdentityScope(type);

        secretPaperDownloadBeanDao = new SecretPaperDownloadBeanDao(secretPaperDownloadBeanDaoConfig, this);

        // Registers the DAO under its entity class, so the session's generic insert, load and
        // query methods can find it.
        registerDao(SecretPaperDownloadBean.class, secretPaperDownloadBeanDao);
    }

    public void clear() {
        // Only empties the cache of loaded entities; rows in the database are untouched.
        secretPaperDownloadBeanDaoConfig.clearIdentityScope();
    }

    public SecretPaperDownloadBeanDao getSecretPaperDownloadBeanDao() {
        return secretPaperDownloadBeanDao;
    }

}
