/*
 * The signed-in user's cars, one ListDTO per car. Every field has only a getter, and all values,
 * the id included, are strings.
 */
package com.base.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in user's cars, as /user/getMyCarList returns them.
 */
public class BeanMyCarList {
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    /**
     * Serializable, so a single car can be put into an Intent or Bundle extra.
     */
    public static class ListDTO implements Serializable {
        private String carId;
        private String carNo;
        /**
         * "1" marks the default car.
         */
        private String isDefault;
        private String mobile;
        private String name;

        public String getCarId() {
            return carId;
        }

        public String getCarNo() {
            return carNo;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }
    }
}
