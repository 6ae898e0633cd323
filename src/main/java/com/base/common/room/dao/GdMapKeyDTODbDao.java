/*
 * Declares the Room operations on the GdMapKeyDTO table. Here addAll takes one entity and getData
 * returns a single object rather than a list.
 */
package com.base.common.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.base.common.room.bean.GdMapKeyDTO;

@Dao
public interface GdMapKeyDTODbDao {

    @Insert
    void add(GdMapKeyDTO user);

    @Insert
    void addAll(GdMapKeyDTO user);

    @Delete
    int delete(GdMapKeyDTO user);

    @Update
    int update(GdMapKeyDTO user);

    @Query("DELETE FROM GdMapKeyDTO")
    int delete();

    @Query("SELECT * FROM GdMapKeyDTO")
    GdMapKeyDTO getData();

}
