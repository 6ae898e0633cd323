/*
 * Holds the app configuration reply as private fields with getters only: the auth entries, the
 * WeChat applet's app id, the map key object and authName.
 */
package com.torvalio.sdzh.bean;

import com.base.common.room.bean.AuthListDTO;
import com.base.common.room.bean.GdMapKeyDTO;

import java.util.List;

/**
 * Reply of /common/getAppConfig. The aesKey and aesIv of each authList entry arrive RSA-encrypted.
 */
public class BeanAppConfig {
    /**
     * The entries keep their aesKey and aesIv encrypted; this class never decrypts them.
     */
    private List<AuthListDTO> authList;
    private WeChatAppletDTO weChatApplet;
    private GdMapKeyDTO gdMapKey;
    private String authName;

    public List<AuthListDTO> getAuthList() {
        return authList;
    }

    public WeChatAppletDTO getWeChatApplet() {
        return weChatApplet;
    }

    public GdMapKeyDTO getGdMapKey() {
        return gdMapKey;
    }

    public String getAuthName() {
        return authName;
    }

    /**
     * Nested object for weChatApplet, holding only its appId.
     */
    public static class WeChatAppletDTO {
        private String appId;

        public String getAppId() {
            return appId;
        }
    }
}
