package com.base.common.http;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

/**
 * Server address, app identity and request maps. The base URL is the setting "sdzh.baseUrl" (a
 * system property), read on every request so that it can point at any machine.
 */
public class HttpConfig {

    /** 调试模式: debug logging, ARouter and push debug, floating log view. */
    public static boolean isDebug = false;

    private static final String BASE_URL_KEY = "sdzh.baseUrl";
    private static final String BASE_URL_DEFAULT = "http://localhost:8080";

    /** The backend address, e.g. http://localhost:8080, with no trailing slash. */
    public static String getBaseUrl() {
        String url = System.getProperty(BASE_URL_KEY, BASE_URL_DEFAULT);
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /**
     * The WebSocket address: the setting "sdzh.socketUrl" when set, else the same host and port as
     * the base URL: ws:// for http, wss:// for https.
     */
    public static String getSocketUrl() {
        String socketUrl = System.getProperty("sdzh.socketUrl");
        if (socketUrl != null) {
            return socketUrl;
        }
        URI uri = URI.create(getBaseUrl());
        String scheme = "https".equals(uri.getScheme()) ? "wss" : "ws";
        return scheme + "://" + uri.getHost() + (uri.getPort() == -1 ? "" : ":" + uri.getPort());
    }

    /** The app's id at the backend; it selects the AES key and IV the backend encrypts with. */
    public static String authId() {
        return "sdzh-android";
    }

    /** PKCS#8 DER RSA private key, Base64: unwraps the AES key and IV of /common/getAppConfig. */
    public static String PRIVATEKEY() {
        return
                "MIICdQIBADANBgkqhkiG9w0BAQEFAASCAl8wggJbAgEAAoGBAMgFhs8UIanqlTdrMTlsen84L4zsVARt" +
                "hTo418noN/fl/f/3k55ScYa+WTnvC3iaWPdSoI31nHLQ8dWio65h7Izp4y9H57rWhcg20HCDvdkc4BXC" +
                "dGtqhHLlSJb1Z8pQk96R34BcGoSEGTmKgsmMm0PGnmgUMWUy3lIQSJTgA05XAgMBAAECgYB+liDPBSqY" +
                "4oE05X3tnZ2YzfIp+Zbihn1+b2MBwRlKph+t0v11gS+f2u+VHpff567ON1is/vfYIiwqzBdS0V5mX4WL" +
                "TfiJF7daXcgZPetQnHp9aRFD5enB0YtnDlaLYdc7tk44x9G6U31HtVqm35vm57ZzROL9kD9dStFlVHEh" +
                "QQJBAP2hlRediqPr4EFYRyqcjiMwhCgGeOIAc1FET3/QywMq3z9Gvo09uPvGD3enPDaeZsvfl+mpVE4D" +
                "vUoGqhaxmxkCQQDJ48RJTPvhUoR0jZKorKvU2vwp4W+8c3VZUs+iC3ggu00CZR0Fby/8BRP8Rv9C9clg" +
                "+VtkMOYWhbczvIve4dLvAkBAi2xLtDXh/Vb2iiaiO3EYl3IqVWtR6FdwaPfqSRJA3houGizH+Nsoh4DM" +
                "LGzwYWM7os0gE412xRDY09VZLR2RAkACfGqDWI5VdPWqlb+zkgS/pz6pqVv93xIX2nwyC6AcDxJgsCwO" +
                "UBMwMEPRvHISOgKTzh5A+pUqu9TIr06tnOxDAkA3P+5LHjw+Qth+TaiGDeduT75qzS+7rRBfhsfhj7dR" +
                "LmKjlEPJlhNw8iLICqh/xLqoEzBz/jUhM+F0o34Y7L1/";
    }

    /** Query parameters of a GET request. */
    public static Map<String, String> getMapBody(Map<String, ?> map) {
        return toParams(map);
    }

    /** Fields of a form POST request. */
    public static Map<String, String> getMapBodyForm(Map<String, ?> map) {
        return toParams(map);
    }

    /**
     * Copies the entries as text, drops null values and adds authId when the caller did not set
     * it.
     */
    private static Map<String, String> toParams(Map<String, ?> map) {
        Map<String, String> params = new HashMap<>();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            if (entry.getValue() != null) {
                params.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        if (!params.containsKey("authId")) {
            params.put("authId", authId());
        }
        return params;
    }
}
