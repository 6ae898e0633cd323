/*
 * Declares the Room operations on the User table. It inserts one user or a list, deletes or
 * updates one user by its key, clears the table and reads all rows.
 */
package com.base.common.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.base.common.room.bean.User;

import java.util.List;

@Dao
public interface UserDbDao {

    @Insert
    void add(User user);

    @Insert
    void addAll(List<User> user);

    @Delete
    int delete(User user);

    @Update
    int update(User user);

    @Query("DELETE FROM User")
    int delete();

    @Query("SELECT * FROM User")
    List<User> getData();

}
