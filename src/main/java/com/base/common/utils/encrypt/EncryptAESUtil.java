package com.base.common.utils.encrypt;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** AES/CBC/PKCS5Padding with a 16-character key and IV, ciphertext in Base64. */
public class EncryptAESUtil {

    /** The text of a Base64 encryData, decrypted with key and IV (both taken as bytes in charset). */
    public static String decrypt(String data, String charset, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(charset), "AES"),
                new IvParameterSpec(iv.getBytes(charset)));
        return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), charset);
    }
}
