package com.soltetor.local;

import androidx.room.RoomDatabase;

import unnamed.AnimeListDao;
import unnamed.CloudSyncDao;
import unnamed.WatchProgressDao;

/**
 * Declares the three DAOs the database exposes; cloudSyncDao returns a CloudSyncDao.
 */
public abstract class SolteTorDatabase extends RoomDatabase {
    public abstract AnimeListDao animeListDao();

    public abstract CloudSyncDao cloudSyncDao();

    public abstract WatchProgressDao watchProgressDao();
}
