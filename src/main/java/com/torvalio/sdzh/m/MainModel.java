/*
 * Gives presenters the AES key and IV, read from the local Room database, that they use to decrypt
 * server payloads.
 */
package com.torvalio.sdzh.m;

import com.base.common.act.base.BaseModel;
import com.base.common.room.RoomDB;
import com.base.common.room.bean.AuthListDTO;

import java.util.List;

public class MainModel implements BaseModel {


    /**
     * 获取认证列表
     *
     * @return
     */
    public AuthListDTO getAuthList() {
        // Stays null when no stored row has both a key and an IV.
        AuthListDTO authListDTO = null;
        List<AuthListDTO> list = RoomDB.getInstance().getAuthListDTODbDao().getData();
        // Scans every row and keeps the last one that has both values set, so a later row wins
        // over an earlier one.
        for (AuthListDTO auth : list) {
            if (auth.getAesIv() != null && auth.getAesKey() != null) {
                authListDTO = auth;
            }
        }
        return authListDTO;
    }
}
