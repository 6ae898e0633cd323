/*
 * Holds a parking-order detail record with its nested per-floor entries, and lets the outer record
 * and each floor entry be flattened into an Android Parcel and rebuilt from one. Each Parcelable
 * class pairs a constructor that reads from a Parcel with a writeToParcel that writes to one, plus
 * a static CREATOR the platform calls to rebuild instances. Because a parcel stores no field
 * names, the reader and the writer must visit the same fields in the same order with matching
 * types. Apart from parceling, the classes only keep values behind getters and setters, with no
 * checks or conversion.
 */
package com.torvalio.sdzh.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Outer record of plain fields with accessors; its parcel format holds the String and int fields
 * in the order writeToParcel lists them.
 */
public class BeanOrderParkDetail implements Parcelable {

    private String address;
    /**
     * agentId, siteId and status are ints, so they stay 0 until set and travel through the parcel
     * as ints rather than strings.
     */
    private int agentId;
    private String bluetoothCode;
    private String conUnitId;
    private String deviceSecret;
    private String eqBtnEnble;
    private String equipmentCode;
    private String feeRule;
    /**
     * The setter keeps the given list reference and the getter hands back that same reference, so
     * a change made through either is seen by both.
     */
    private List<FloorListDTO> floorList;
    private String iotInstanceId;
    private String isStop;
    private String location;
    private String name;
    private String netStatus;
    private String parentId;
    private String parentName;
    private String parentType;
    private String parkId;
    private String parkStep;
    private String positionId;
    private String positionName;
    private String productCode;
    private String productKey;
    private String productName;
    private String productSecret;
    private String regionId;
    private int siteId;
    private int status;
    private String userIds;
    private String workStatus;

    /**
     * The platform looks up a public static field named CREATOR when it unparcels this type, so
     * renaming it or making it non-static stops instances from being rebuilt.
     */
    public static final Creator<BeanOrderParkDetail> CREATOR = new Creator<BeanOrderParkDetail>() {
        @Override
        public BeanOrderParkDetail createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which consumes values from the parcel's
            // current read position onward.
            return new BeanOrderParkDetail(in);
        }

        @Override
        public BeanOrderParkDetail[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the caller fills the
            // slots.
            return new BeanOrderParkDetail[size];
        }
    };

    /**
     * Reads values back purely by position, in exactly the order writeToParcel writes them. For
     * example, writeToParcel writes address and then agentId as an int, so the first readString
     * here yields address and the following readInt yields agentId. If a field is added to only
     * one of the two methods, or at a different place, every later field picks up a neighbour's
     * value or the read fails. A null String written by writeString comes back as null.
     */
    protected BeanOrderParkDetail(Parcel in) {
        address = in.readString();
        // Must stay readInt to pair with writeInt(agentId); reading a string here would shift
        // every later field.
        agentId = in.readInt();
        bluetoothCode = in.readString();
        conUnitId = in.readString();
        deviceSecret = in.readString();
        eqBtnEnble = in.readString();
        equipmentCode = in.readString();
        feeRule = in.readString();
        // In both this constructor and writeToParcel, iotInstanceId directly follows feeRule, so
        // the positions stay aligned.
        iotInstanceId = in.readString();
        isStop = in.readString();
        location = in.readString();
        name = in.readString();
        netStatus = in.readString();
        parentId = in.readString();
        parentName = in.readString();
        parentType = in.readString();
        parkId = in.readString();
        parkStep = in.readString();
        positionId = in.readString();
        positionName = in.readString();
        productCode = in.readString();
        productKey = in.readString();
        productName = in.readString();
        productSecret = in.readString();
        regionId = in.readString();
        // siteId and then status are the two trailing ints, read in the same order they are
        // written. Because both are ints, swapping these two reads raises no error but silently
        // exchanges the values: a siteId of 7 and a status of 1 would come back as 1 and 7.
        siteId = in.readInt();
        status = in.readInt();
        userIds = in.readString();
        workStatus = in.readString();
    }

    /**
     * One entry of the outer floorList. It is Parcelable on its own terms, with a field order that
     * is independent of the outer class.
     */
    public static class FloorListDTO implements Parcelable {
        private String floorFlag;
        private String floorName;
        private String freeTime;
        private String isAuto;
        private String isLeaseDay;
        private String isLeaseMonth;
        private String isLeaseYear;
        private String isShare;
        private String isSupportBT;
        private String isSupportWan;
        private String isTimeLimit;
        private String isUse;
        /**
         * Declared as Object, so these fields hold whatever was assigned, and callers must test or
         * cast the value before using it as a particular type.
         */
        private Object leaseEndTime;
        private Object leaseStartTime;
        private String leaseStatus;
        private String leaseUserId;
        private String lockStatus;
        /**
         * oTimeFee and the three price fields are doubles that stay 0.0 until set, and they are
         * parceled with writeDouble and readDouble.
         */
        private double oTimeFee;
        private String parentId;
        private String parkFloorId;
        /**
         * Holds a single ParkOrderDTO by reference; the setter stores the given object as is.
         */
        private ParkOrderDTO parkOrder;
        private String parkedStatus; //车位状态
        private double priceDay;
        private double priceMonth;
        private double priceYear;
        private List<ShareTimesDTO> shareTimes;
        private String subOrder;
        private String subscribeEnble;

        /**
         * Plays the same role as the outer CREATOR, but for floor entries.
         */
        public static final Creator<FloorListDTO> CREATOR = new Creator<FloorListDTO>() {
            @Override
            public FloorListDTO createFromParcel(Parcel in) {
                return new FloorListDTO(in);
            }

            @Override
            public FloorListDTO[] newArray(int size) {
                return new FloorListDTO[size];
            }
        };

        /**
         * Mirrors writeToParcel below field by field, 24 values in all. For example, lockStatus is
         * the 15th value and a string, the 16th is oTimeFee as a double, and parentId as a string
         * comes next. A mismatch in order or type anywhere shifts every later field.
         */
        protected FloorListDTO(Parcel in) {
            floorFlag = in.readString();
            floorName = in.readString();
            freeTime = in.readString();
            isAuto = in.readString();
            isLeaseDay = in.readString();
            isLeaseMonth = in.readString();
            isLeaseYear = in.readString();
            isShare = in.readString();
            isSupportBT = in.readString();
            isSupportWan = in.readString();
            isTimeLimit = in.readString();
            isUse = in.readString();
            // In both methods the parcel order goes from isUse straight to leaseStatus.
            leaseStatus = in.readString();
            leaseUserId = in.readString();
            lockStatus = in.readString();
            oTimeFee = in.readDouble();
            parentId = in.readString();
            parkFloorId = in.readString();
            parkedStatus = in.readString();
            // priceDay, priceMonth and priceYear are three consecutive doubles. Swapping any two
            // reads raises no error but exchanges the prices: a day price of 10.0 and a month
            // price of 200.0 would come back reversed.
            priceDay = in.readDouble();
            priceMonth = in.readDouble();
            priceYear = in.readDouble();
            subOrder = in.readString();
            subscribeEnble = in.readString();
        }

        public String getFloorFlag() {
            return floorFlag;
        }

        public void setFloorFlag(String floorFlag) {
            this.floorFlag = floorFlag;
        }

        public String getFloorName() {
            return floorName;
        }

        public void setFloorName(String floorName) {
            this.floorName = floorName;
        }

        public String getFreeTime() {
            return freeTime;
        }

        public void setFreeTime(String freeTime) {
            this.freeTime = freeTime;
        }

        public String getIsAuto() {
            return isAuto;
        }

        public void setIsAuto(String isAuto) {
            this.isAuto = isAuto;
        }

        public String getIsLeaseDay() {
            return isLeaseDay;
        }

        public void setIsLeaseDay(String isLeaseDay) {
            this.isLeaseDay = isLeaseDay;
        }

        public String getIsLeaseMonth() {
            return isLeaseMonth;
        }

        public void setIsLeaseMonth(String isLeaseMonth) {
            this.isLeaseMonth = isLeaseMonth;
        }

        public String getIsLeaseYear() {
            return isLeaseYear;
        }

        public void setIsLeaseYear(String isLeaseYear) {
            this.isLeaseYear = isLeaseYear;
        }

        public String getIsShare() {
            return isShare;
        }

        public void setIsShare(String isShare) {
            this.isShare = isShare;
        }

        public String getIsSupportBT() {
            return isSupportBT;
        }

        public void setIsSupportBT(String isSupportBT) {
            this.isSupportBT = isSupportBT;
        }

        public String getIsSupportWan() {
            return isSupportWan;
        }

        public void setIsSupportWan(String isSupportWan) {
            this.isSupportWan = isSupportWan;
        }

        public String getIsTimeLimit() {
            return isTimeLimit;
        }

        public void setIsTimeLimit(String isTimeLimit) {
            this.isTimeLimit = isTimeLimit;
        }

        public String getIsUse() {
            return isUse;
        }

        public void setIsUse(String isUse) {
            this.isUse = isUse;
        }

        public Object getLeaseEndTime() {
            return leaseEndTime;
        }

        public void setLeaseEndTime(Object leaseEndTime) {
            this.leaseEndTime = leaseEndTime;
        }

        public Object getLeaseStartTime() {
            return leaseStartTime;
        }

        public void setLeaseStartTime(Object leaseStartTime) {
            this.leaseStartTime = leaseStartTime;
        }

        public String getLeaseStatus() {
            return leaseStatus;
        }

        public void setLeaseStatus(String leaseStatus) {
            this.leaseStatus = leaseStatus;
        }

        public String getLeaseUserId() {
            return leaseUserId;
        }

        public void setLeaseUserId(String leaseUserId) {
            this.leaseUserId = leaseUserId;
        }

        public String getLockStatus() {
            return lockStatus;
        }

        public void setLockStatus(String lockStatus) {
            this.lockStatus = lockStatus;
        }

        public double getOTimeFee() {
            return oTimeFee;
        }

        public void setOTimeFee(double oTimeFee) {
            this.oTimeFee = oTimeFee;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getParkFloorId() {
            return parkFloorId;
        }

        public void setParkFloorId(String parkFloorId) {
            this.parkFloorId = parkFloorId;
        }

        public ParkOrderDTO getParkOrder() {
            return parkOrder;
        }

        public void setParkOrder(ParkOrderDTO parkOrder) {
            this.parkOrder = parkOrder;
        }

        public String getParkedStatus() {
            return parkedStatus;
        }

        public void setParkedStatus(String parkedStatus) {
            this.parkedStatus = parkedStatus;
        }

        public double getPriceDay() {
            return priceDay;
        }

        public void setPriceDay(double priceDay) {
            this.priceDay = priceDay;
        }

        public double getPriceMonth() {
            return priceMonth;
        }

        public void setPriceMonth(double priceMonth) {
            this.priceMonth = priceMonth;
        }

        public double getPriceYear() {
            return priceYear;
        }

        public void setPriceYear(double priceYear) {
            this.priceYear = priceYear;
        }

        /**
         * Returns the stored list reference itself, which may be null if the list was never set.
         */
        public List<ShareTimesDTO> getShareTimes() {
            return shareTimes;
        }

        public void setShareTimes(List<ShareTimesDTO> shareTimes) {
            this.shareTimes = shareTimes;
        }

        public String getSubOrder() {
            return subOrder;
        }

        public void setSubOrder(String subOrder) {
            this.subOrder = subOrder;
        }

        public String getSubscribeEnble() {
            return subscribeEnble;
        }

        public void setSubscribeEnble(String subscribeEnble) {
            this.subscribeEnble = subscribeEnble;
        }

        /**
         * Returning 0 means the parcelled data is declared to contain no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The flags argument i is not consulted. The sequence of writes is the contract the Parcel
         * constructor reads against, so a field added here needs the matching read at the same
         * position there.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(floorFlag);
            parcel.writeString(floorName);
            parcel.writeString(freeTime);
            parcel.writeString(isAuto);
            parcel.writeString(isLeaseDay);
            parcel.writeString(isLeaseMonth);
            parcel.writeString(isLeaseYear);
            parcel.writeString(isShare);
            parcel.writeString(isSupportBT);
            parcel.writeString(isSupportWan);
            parcel.writeString(isTimeLimit);
            parcel.writeString(isUse);
            parcel.writeString(leaseStatus);
            parcel.writeString(leaseUserId);
            parcel.writeString(lockStatus);
            // Written as a double between lockStatus and parentId, matching the readDouble at the
            // same position in the constructor.
            parcel.writeDouble(oTimeFee);
            parcel.writeString(parentId);
            parcel.writeString(parkFloorId);
            parcel.writeString(parkedStatus);
            // Written in the order day, month, year, which the constructor's three readDouble
            // calls must follow.
            parcel.writeDouble(priceDay);
            parcel.writeDouble(priceMonth);
            parcel.writeDouble(priceYear);
            parcel.writeString(subOrder);
            parcel.writeString(subscribeEnble);
        }

        /**
         * Plain holder of five String values with accessors; it has no parceling code of its own.
         */
        public static class ParkOrderDTO {
            private String carNo;
            private String owerName;
            private String owerPhone;
            /**
             * inTime and outTime are kept as raw Strings, with no parsing or format check done
             * here.
             */
            private String inTime;
            private String outTime;

            public String getCarNo() {
                return carNo;
            }

            public void setCarNo(String carNo) {
                this.carNo = carNo;
            }

            public String getOwerName() {
                return owerName;
            }

            public void setOwerName(String owerName) {
                this.owerName = owerName;
            }

            public String getOwerPhone() {
                return owerPhone;
            }

            public void setOwerPhone(String owerPhone) {
                this.owerPhone = owerPhone;
            }

            public String getInTime() {
                return inTime;
            }

            public void setInTime(String inTime) {
                this.inTime = inTime;
            }

            public String getOutTime() {
                return outTime;
            }

            public void setOutTime(String outTime) {
                this.outTime = outTime;
            }
        }

        /**
         * Plain holder whose start time, end time, enable flag and weeks are all Strings, stored
         * without parsing.
         */
        public static class ShareTimesDTO {
            private String endTime;
            private String isEnable;
            private String startTime;
            private String weeks;

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getIsEnable() {
                return isEnable;
            }

            public void setIsEnable(String isEnable) {
                this.isEnable = isEnable;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getWeeks() {
                return weeks;
            }

            public void setWeeks(String weeks) {
                this.weeks = weeks;
            }
        }
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAgentId() {
        return agentId;
    }

    public void setAgentId(int agentId) {
        this.agentId = agentId;
    }

    public String getBluetoothCode() {
        return bluetoothCode;
    }

    public void setBluetoothCode(String bluetoothCode) {
        this.bluetoothCode = bluetoothCode;
    }

    public String getConUnitId() {
        return conUnitId;
    }

    public void setConUnitId(String conUnitId) {
        this.conUnitId = conUnitId;
    }

    public String getDeviceSecret() {
        return deviceSecret;
    }

    public void setDeviceSecret(String deviceSecret) {
        this.deviceSecret = deviceSecret;
    }

    public String getEqBtnEnble() {
        return eqBtnEnble;
    }

    public void setEqBtnEnble(String eqBtnEnble) {
        this.eqBtnEnble = eqBtnEnble;
    }

    public String getEquipmentCode() {
        return equipmentCode;
    }

    public void setEquipmentCode(String equipmentCode) {
        this.equipmentCode = equipmentCode;
    }

    public String getFeeRule() {
        return feeRule;
    }

    public void setFeeRule(String feeRule) {
        this.feeRule = feeRule;
    }

    /**
     * Returns the stored list reference, which may be null if setFloorList was never called.
     */
    public List<FloorListDTO> getFloorList() {
        return floorList;
    }

    public void setFloorList(List<FloorListDTO> floorList) {
        this.floorList = floorList;
    }

    public String getIotInstanceId() {
        return iotInstanceId;
    }

    public void setIotInstanceId(String iotInstanceId) {
        this.iotInstanceId = iotInstanceId;
    }

    public String getIsStop() {
        return isStop;
    }

    public void setIsStop(String isStop) {
        this.isStop = isStop;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNetStatus() {
        return netStatus;
    }

    public void setNetStatus(String netStatus) {
        this.netStatus = netStatus;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getParentType() {
        return parentType;
    }

    public void setParentType(String parentType) {
        this.parentType = parentType;
    }

    public String getParkId() {
        return parkId;
    }

    public void setParkId(String parkId) {
        this.parkId = parkId;
    }

    public String getParkStep() {
        return parkStep;
    }

    public void setParkStep(String parkStep) {
        this.parkStep = parkStep;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductKey() {
        return productKey;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductSecret() {
        return productSecret;
    }

    public void setProductSecret(String productSecret) {
        this.productSecret = productSecret;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUserIds() {
        return userIds;
    }

    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }

    public String getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

    /**
     * As in FloorListDTO, returning 0 declares that no file descriptors are included.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 29 values; the flags argument i is unused. The Parcel constructor reads the same 29
     * values in this order, so both methods must be edited together.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(address);
        // agentId is the second value and is written as an int, which the constructor's readInt at
        // the same position expects.
        parcel.writeInt(agentId);
        parcel.writeString(bluetoothCode);
        parcel.writeString(conUnitId);
        parcel.writeString(deviceSecret);
        parcel.writeString(eqBtnEnble);
        parcel.writeString(equipmentCode);
        parcel.writeString(feeRule);
        parcel.writeString(iotInstanceId);
        parcel.writeString(isStop);
        parcel.writeString(location);
        parcel.writeString(name);
        parcel.writeString(netStatus);
        parcel.writeString(parentId);
        parcel.writeString(parentName);
        parcel.writeString(parentType);
        parcel.writeString(parkId);
        parcel.writeString(parkStep);
        parcel.writeString(positionId);
        parcel.writeString(positionName);
        parcel.writeString(productCode);
        parcel.writeString(productKey);
        parcel.writeString(productName);
        parcel.writeString(productSecret);
        parcel.writeString(regionId);
        // siteId precedes status here and in the constructor; both are ints, so a swap would go
        // unnoticed.
        parcel.writeInt(siteId);
        parcel.writeInt(status);
        parcel.writeString(userIds);
        parcel.writeString(workStatus);
    }
}
