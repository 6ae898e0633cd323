/*
 * Declares the Room operations on the AuthListDTO table. It inserts one entity or a list, deletes
 * or updates one entity by its key, clears the whole table and reads every row as a list.
 */
package com.base.common.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.base.common.room.bean.AuthListDTO;

import java.util.List;

@Dao
public interface AuthListDTODbDao {

    @Insert
    void add(AuthListDTO user);

    @Insert
    void addAll(List<AuthListDTO> user);

    @Delete
    int delete(AuthListDTO user);

    @Update
    int update(AuthListDTO user);

    @Query("DELETE FROM AuthListDTO")
    int delete();

    @Query("SELECT * FROM AuthListDTO")
    List<AuthListDTO> getData();

}
