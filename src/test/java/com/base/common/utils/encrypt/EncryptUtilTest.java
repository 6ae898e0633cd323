/*
 * Encrypts data with the JDK's own ciphers and checks that the app's helpers reverse it. An
 * RSA-wrapped key is unwrapped with HttpConfig.PRIVATEKEY(), an AES/CBC/PKCS5Padding body is
 * decrypted with that key and an IV, and MD5String gives the lowercase hex digest.
 */
package com.base.common.utils.encrypt;

import static org.junit.Assert.assertEquals;

import com.base.common.http.HttpConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** The app unwraps what the backend wraps: RSA with the project's public key, AES/CBC bodies, MD5. */
@RunWith(RobolectricTestRunner.class)
public class EncryptUtilTest {
    /** The project's X.509 public key; its private half is HttpConfig.PRIVATEKEY(). */
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDIBYbPFCGp6pU3azE5bHp/OC+M7FQEbYU6ONfJ6Df35f3/95OeUnGG"
            + "vlk57wt4mlj3UqCN9Zxy0PHVoqOuYeyM6eMvR+e61oXINtBwg73ZHOAVwnRraoRy5UiW9WfKUJPekd+AXBqEhBk5ioLJjJtDxp5o"
            + "FDFlMt5SEEiU4ANOVwIDAQAB";

    @Test
    public void decryptsWhatTheBackendEncrypts() throws Exception {
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(PUBLIC_KEY))));
        // The 16 ASCII characters give a 16-byte key, the size AES-128 needs, and the same string
        // is reused as the AES key below.
        String wrappedKey = Base64.getEncoder().encodeToString(rsa.doFinal("k1n3b6x2f4c4n1o7".getBytes(StandardCharsets.UTF_8)));
        assertEquals("k1n3b6x2f4c4n1o7", EncryptRSAUtil.decrypt(wrappedKey, HttpConfig.PRIVATEKEY()));

        String json = "{\"list\":[{\"名称\":\"停车场\"}],\"total\":1}";
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The IV string is also 16 bytes, one AES block, as CBC requires.
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("k1n3b6x2f4c4n1o7".getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec("0102030405060708".getBytes(StandardCharsets.UTF_8)));
        String encryData = Base64.getEncoder().encodeToString(aes.doFinal(json.getBytes(StandardCharsets.UTF_8)));
        // Arguments are the Base64 cipher text, charset, key and IV, in that order.
        assertEquals(json, EncryptAESUtil.decrypt(encryData, "utf-8", "k1n3b6x2f4c4n1o7", "0102030405060708"));

        // 32 lowercase hex characters, the MD5 of "123456".
        assertEquals("e10adc3949ba59abbe56e057f20f883e", EncryptMD5Util.MD5String("123456"));
    }
}
