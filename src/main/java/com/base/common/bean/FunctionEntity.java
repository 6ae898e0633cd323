package com.base.common.bean;

/**
 * One grid entry: a route path, a mipmap name for its icon, a view type and a label.
 */
public class FunctionEntity {
    private final String clazz;
    private final String picName;
    private final int type;
    private final String des;

    public FunctionEntity(String clazz, String picName, int type, String des) {
        this.clazz = clazz;
        this.picName = picName;
        this.type = type;
        this.des = des;
    }

    public String getClazz() {
        return clazz;
    }

    public String getPicName() {
        return picName;
    }

    public String getDes() {
        return des;
    }
}
