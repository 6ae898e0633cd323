package com.base.bluetooth.bean;

import java.util.List;

/**
 * One product of the asset ProductCommand.json: its name (the device's productCode) and the
 * commands it takes. Each command is a CMD byte and two data bytes, all as two-digit hex text.
 */
public class BeanProductCommand {
    private String productName;
    private List<ProductParamsDTO> productParams;

    public String getProductName() {
        return productName;
    }

    public List<ProductParamsDTO> getProductParams() {
        return productParams;
    }

    public static class ProductParamsDTO {
        private String name;
        private String cmd;
        private String dataHigh;
        private String dataLow;

        public String getName() {
            return name;
        }

        public String getCmd() {
            return cmd;
        }

        public String getDataHigh() {
            return dataHigh;
        }

        public String getDataLow() {
            return dataLow;
        }
    }
}
