package com.torvalio.sdzh.bean;

/**
 * Reply data of the encrypted endpoints: encryData is the Base64 AES ciphertext of the JSON
 * payload, decrypted with EncryptAESUtil and the stored key and IV.
 */
public class BeanEncryData {
    private String encryData;

    public String getEncryData() {
        return encryData;
    }

    public void setEncryData(String encryData) {
        this.encryData = encryData;
    }
}
