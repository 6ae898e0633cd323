// Stands in for the app's backend (a host): the server side of the app's AES and RSA protocol.
package backend;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** AES/CBC/PKCS5Padding with UTF-8 16-character key and IV, and RSA/ECB/PKCS1Padding; Base64 standard. */
public final class Crypto {
    private Crypto() {
    }

    /** Base64 of AES/CBC/PKCS5Padding(UTF-8 of text). */
    public static String aesEncrypt(String text, String key, String iv) throws Exception {
        return Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, key, iv)
                .doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** The text of an {@link #aesEncrypt} result. */
    public static String aesDecrypt(String base64, String key, String iv) throws Exception {
        return new String(aes(Cipher.DECRYPT_MODE, key, iv).doFinal(Base64.getDecoder().decode(base64)),
                StandardCharsets.UTF_8);
    }

    /** Base64 of RSA/ECB/PKCS1Padding(UTF-8 of text) with an X.509 DER public key given in Base64. */
    public static String rsaEncrypt(String text, String publicKeyBase64) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKeyBase64.trim())));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    private static Cipher aes(int mode, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
