package com.torvalio.sdzh.bean;

/**
 * Answer of /common/uploadImg: the URL the uploaded image can be loaded from.
 */
public class BeanUploadImg {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
