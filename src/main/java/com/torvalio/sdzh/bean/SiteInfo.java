package com.torvalio.sdzh.bean;

/**
 * The site of the city the map is in (/common/getSiteInfo); its id is stored for the login
 * request.
 */
public class SiteInfo {
    private String siteId;

    public String getSiteId() {
        return siteId;
    }
}
