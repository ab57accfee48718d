package com.soltetor.local;

import unnamed.AnimeListDao;
import unnamed.ConnectionContext;
import unnamed.WatchProgressDao;
import unnamed.WorkspaceDao;

/**
 * Declares the three DAOs the database exposes; cloudSyncDao returns a WorkspaceDao.
 */
public abstract class SolteTorDatabase extends ConnectionContext {
    public abstract AnimeListDao animeListDao();

    public abstract WorkspaceDao cloudSyncDao();

    public abstract WatchProgressDao watchProgressDao();
}
