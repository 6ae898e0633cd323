package com.base.common.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.base.common.BaseApp;
import com.base.common.room.bean.AuthListDTO;
import com.base.common.room.bean.GdMapKeyDTO;
import com.base.common.room.bean.User;
import com.base.common.room.dao.AuthListDTODbDao;
import com.base.common.room.dao.GdMapKeyDTODbDao;
import com.base.common.room.dao.UserDbDao;

/**
 * The app's local database: the logged-in user, the AES keys and the map keys. Callers query it on
 * the main thread, so main-thread queries are allowed.
 */
@Database(entities = {User.class, AuthListDTO.class, GdMapKeyDTO.class}, version = 1, exportSchema = false)
public abstract class RoomDB extends RoomDatabase {
    private static final String DB_NAME = "sdzh.db";
    private static RoomDB instance;
    private static Context instanceContext;

    /** The database of the running application; one is opened per application instance. */
    public static synchronized RoomDB getInstance() {
        Context context = BaseApp.getContext();
        if (instance == null || instanceContext != context) {
            instance = Room.databaseBuilder(context, RoomDB.class, DB_NAME)
                    .allowMainThreadQueries()
                    .build();
            instanceContext = context;
        }
        return instance;
    }

    public abstract UserDbDao getUserDbDao();

    public abstract AuthListDTODbDao getAuthListDTODbDao();

    public abstract GdMapKeyDTODbDao getGdMapKeyDTODbDao();
}
