/*
 * Builds outgoing command frames as spaced hex text for one product. getCommandMessage reads and
 * parses the ProductCommand.json asset through ReadJsonFile, finds the entry whose product name
 * equals the one given to the constructor, and then finds that entry's parameter by name. From the
 * match it assembles a fixed head, the ID byte, the command, a fixed two-byte data length, two
 * data bytes, a checksum and a fixed tail. The matched parameter is kept in the productParams
 * field, and calculationCrc reads it there, so it may run only after a match was stored.
 */
package com.base.bluetooth.filejson;

import android.content.Context;

import com.base.bluetooth.bean.BeanProductCommand;
import com.base.bluetooth.utils.ReadJsonFile;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 描述 : 发出的指令
 */
public class GetProductCommand extends ReadJsonFile {

    private Context context;
    private String productName;
    private String baotou = "EB 5A";
    private String baowei = "AC AB";
    /**
     * The data length is always written as "00 02", covering the two data bytes taken from the
     * matched parameter.
     */
    private String DatalthHigh = "00";
    private String DatalthLow = "02";
    private BeanProductCommand.ProductParamsDTO productParams;

    public GetProductCommand(Context mContext, String productName) {
        super(mContext,"ProductCommand.json");
        this.context = mContext;
        this.productName = productName;
    }

    /**
     * Builds a spaced hex frame for the named parameter of this instance's product. The asset is
     * read and parsed again on every call. If the name matches no parameter, the result is an
     * empty string.
     */
    public String getCommandMessage(String productID,String name){
        // Cleared first so that a name that matches nothing yields an empty frame instead of
        // reusing the previous call's parameter.
        productParams = null;
        String result = readLocalJson();
        Gson gson = new Gson();
        List<BeanProductCommand> commandList = gson.fromJson(result, new TypeToken<List<BeanProductCommand>>() {}.getType());

        for (BeanProductCommand command : commandList){
            if (command.getProductName().equals(productName)){
                //按名称查找指令参数
                for (BeanProductCommand.ProductParamsDTO paramsDTO : command.getProductParams()){
                    if (name.equals(paramsDTO.getName())){
                        productParams = paramsDTO;
                        break;
                    }
                }
                break;
            }
        }
        StringBuilder commandBuilder = new StringBuilder();
        if (this.productParams != null){
            // Head / ID / CMD / Data len / Data / CRC / Tail（16进制组合）
            commandBuilder.append(baotou).append(" ");
            String IDWithZero = getID(productID);
            // The padded decimal digits are read as hex digits and written back out, so "5"
            // becomes "05" and "12" stays "12". A productID that is not a decimal integer throws
            // NumberFormatException in getID.
            String IDHex = Long.toHexString(Long.parseLong(IDWithZero,16));
            String IDAddZero = addZeroForNum(IDHex,2);
            commandBuilder.append(IDAddZero).append(" ");
            commandBuilder.append(productParams.getCmd()).append(" ");
            commandBuilder.append(DatalthHigh).append(" ");
            commandBuilder.append(DatalthLow).append(" ");
            commandBuilder.append(productParams.getDataHigh()).append(" ");
            commandBuilder.append(productParams.getDataLow()).append(" ");
            commandBuilder.append(calculationCrc(IDWithZero)).append(" ");
            commandBuilder.append(baowei);
        }
        return commandBuilder.toString();
    }

    /**
     * Adds the ID, command, both length bytes and both data bytes as hex values, then pads the sum
     * to four hex digits with a space after the second. For example, ID "05", cmd "01", length
     * 00+02 and data "00","01" give 5+1+0+2+0+1 = 9, which becomes "00 09".
     */
    private String calculationCrc(String IDWithZero){
        long id = Long.parseLong(IDWithZero,16);
        long cmd = Long.parseLong(productParams.getCmd(),16);
        // Always zero, so it adds nothing to the sum.
        long crcLow = Long.parseLong("00",16);
        long Datalth = Long.parseLong(DatalthHigh,16) + Long.parseLong(DatalthLow,16);
        long crcdata = Long.parseLong(productParams.getDataHigh(),16) + Long.parseLong(productParams.getDataLow(),16);
        long data = id + cmd + crcLow + Datalth + crcdata;
        String dataHex = Long.toHexString(data);
        String dataAddZero = addZeroForNum(dataHex,4);
        return dataAddZero;
    }

    private String getID(String productID){
        String result = "";
        int ID = Integer.parseInt(productID);
        // Any value below ten gets a leading zero, so "7" becomes "07", while "10" and above pass
        // through unchanged.
        if (ID < 10){
            result = "0" + productID;
        }else {
            result = String.valueOf(productID);
        }
        return result;
    }
}
