/*
 * Carries a scanned parking device together with its lot, floor spaces, device identifiers and
 * current parking status, in a form Android can pass through a Parcel. The outer class and each of
 * its four nested DTOs write their fields in writeToParcel and read them back in a protected
 * Parcel constructor, which the static CREATOR calls. Nested objects are written by delegating to
 * their own writeToParcel through writeParcelable and writeTypedList, so the whole tree is
 * flattened and rebuilt in one pass. In every class, the read order in the constructor must match
 * the write order exactly, because a Parcel holds values by position, not by name.
 */
package com.torvalio.sdzh.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BeanParkScanDevice implements Parcelable {
    private String deviceAddress;
    /**
     * Written with writeTypedList and rebuilt with createTypedArrayList, so a null list comes back
     * null and a non-null list comes back as a new ArrayList.
     */
    private List<SpaceListDTO> spaceList;
    /**
     * Written with writeParcelable, which stores the concrete class name before the fields, so
     * this field, deviceInfo and lotInfo may be null and still round-trip as null.
     */
    private ParkingStatusDTO parkingStatus;
    private String deviceName;
    private DeviceInfoDTO deviceInfo;
    private String parkId;
    private String deviceStatus;
    private LotInfoDTO lotInfo;

    /**
     * Reads in the same sequence that writeToParcel writes: deviceAddress, spaceList,
     * parkingStatus, deviceName, deviceInfo, parkId, deviceStatus, lotInfo. Inserting or moving a
     * field on only one side shifts every later read onto the wrong value. No other constructor is
     * declared, so this is the only declared way to create an instance.
     */
    protected BeanParkScanDevice(Parcel in) {
        deviceAddress = in.readString();
        // Uses SpaceListDTO.CREATOR directly because writeTypedList does not store a class name
        // for each element.
        spaceList = in.createTypedArrayList(SpaceListDTO.CREATOR);
        // The DTO's own class loader is passed so the platform can load the class named in the
        // parcel and find its CREATOR.
        parkingStatus = in.readParcelable(ParkingStatusDTO.class.getClassLoader());
        deviceName = in.readString();
        deviceInfo = in.readParcelable(DeviceInfoDTO.class.getClassLoader());
        parkId = in.readString();
        deviceStatus = in.readString();
        lotInfo = in.readParcelable(LotInfoDTO.class.getClassLoader());
    }

    /**
     * Android looks up this field by the exact name CREATOR through reflection when unparcelling,
     * so it must stay public, static and final.
     */
    public static final Creator<BeanParkScanDevice> CREATOR = new Creator<BeanParkScanDevice>() {
        @Override
        public BeanParkScanDevice createFromParcel(Parcel in) {
            return new BeanParkScanDevice(in);
        }

        @Override
        public BeanParkScanDevice[] newArray(int size) {
            // Returns an array of nulls, which the platform fills when it reads arrays of this
            // type.
            return new BeanParkScanDevice[size];
        }
    };

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public List<SpaceListDTO> getSpaceList() {
        return spaceList;
    }

    public void setSpaceList(List<SpaceListDTO> spaceList) {
        this.spaceList = spaceList;
    }

    public ParkingStatusDTO getParkingStatus() {
        return parkingStatus;
    }

    public void setParkingStatus(ParkingStatusDTO parkingStatus) {
        this.parkingStatus = parkingStatus;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public DeviceInfoDTO getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfoDTO deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getParkId() {
        return parkId;
    }

    public void setParkId(String parkId) {
        this.parkId = parkId;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public LotInfoDTO getLotInfo() {
        return lotInfo;
    }

    public void setLotInfo(LotInfoDTO lotInfo) {
        this.lotInfo = lotInfo;
    }

    /**
     * One element of spaceList; its three Strings are parcelled in the order flag, parkFloorId,
     * name on both sides.
     */
    public static class SpaceListDTO implements Parcelable {
        private String flag;
        private String parkFloorId;
        private String name;

        protected SpaceListDTO(Parcel in) {
            flag = in.readString();
            parkFloorId = in.readString();
            name = in.readString();
        }

        public static final Creator<SpaceListDTO> CREATOR = new Creator<SpaceListDTO>() {
            @Override
            public SpaceListDTO createFromParcel(Parcel in) {
                return new SpaceListDTO(in);
            }

            @Override
            public SpaceListDTO[] newArray(int size) {
                return new SpaceListDTO[size];
            }
        };

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getParkFloorId() {
            return parkFloorId;
        }

        public void setParkFloorId(String parkFloorId) {
            this.parkFloorId = parkFloorId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns 0 because no field holds a file descriptor; the same reasoning applies to every
         * describeContents in this file.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(flag);
            parcel.writeString(parkFloorId);
            parcel.writeString(name);
        }
    }

    /**
     * Eleven String fields are parcelled. carInfoList is neither written nor read, so a copy
     * rebuilt from a parcel has it null whatever the sender held.
     */
    public static class ParkingStatusDTO implements Parcelable {
        private String currentStep;
        private String doCode;
        private String eqCode;
        private String id;
        private String isBusy;
        private String message;
        /**
         * Typed as Object, so its shape is whatever was assigned; callers must inspect or cast it
         * before use.
         */
        private Object carInfoList;
        private String pickUpPwd;
        private String userId;
        private String userType;
        private String wFloorFlag;
        private String waitFloorId;

        /**
         * Goes straight from message to pickUpPwd, matching writeToParcel, which also leaves out
         * carInfoList at that point.
         */
        protected ParkingStatusDTO(Parcel in) {
            currentStep = in.readString();
            doCode = in.readString();
            eqCode = in.readString();
            id = in.readString();
            isBusy = in.readString();
            message = in.readString();
            pickUpPwd = in.readString();
            userId = in.readString();
            userType = in.readString();
            wFloorFlag = in.readString();
            waitFloorId = in.readString();
        }

        public static final Creator<ParkingStatusDTO> CREATOR = new Creator<ParkingStatusDTO>() {
            @Override
            public ParkingStatusDTO createFromParcel(Parcel in) {
                return new ParkingStatusDTO(in);
            }

            @Override
            public ParkingStatusDTO[] newArray(int size) {
                return new ParkingStatusDTO[size];
            }
        };

        public Object getCarInfoList() {
            return carInfoList;
        }

        public void setCarInfoList(Object carInfoList) {
            this.carInfoList = carInfoList;
        }

        public String getCurrentStep() {
            return currentStep;
        }

        public void setCurrentStep(String currentStep) {
            this.currentStep = currentStep;
        }

        public String getDoCode() {
            return doCode;
        }

        public void setDoCode(String doCode) {
            this.doCode = doCode;
        }

        public String getEqCode() {
            return eqCode;
        }

        public void setEqCode(String eqCode) {
            this.eqCode = eqCode;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIsBusy() {
            return isBusy;
        }

        public void setIsBusy(String isBusy) {
            this.isBusy = isBusy;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getPickUpPwd() {
            return pickUpPwd;
        }

        public void setPickUpPwd(String pickUpPwd) {
            this.pickUpPwd = pickUpPwd;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        /**
         * The getter and setter spell the name with a capital W, while the field itself is
         * wFloorFlag.
         */
        public String getWFloorFlag() {
            return wFloorFlag;
        }

        public void setWFloorFlag(String wFloorFlag) {
            this.wFloorFlag = wFloorFlag;
        }

        public String getWaitFloorId() {
            return waitFloorId;
        }

        public void setWaitFloorId(String waitFloorId) {
            this.waitFloorId = waitFloorId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(currentStep);
            dest.writeString(doCode);
            dest.writeString(eqCode);
            dest.writeString(id);
            dest.writeString(isBusy);
            dest.writeString(message);
            dest.writeString(pickUpPwd);
            dest.writeString(userId);
            dest.writeString(userType);
            dest.writeString(wFloorFlag);
            dest.writeString(waitFloorId);
        }

    }

    /**
     * Eight identifier Strings for the device; each is read in the constructor in the same order
     * writeToParcel writes it.
     */
    public static class DeviceInfoDTO implements Parcelable {
        private String productCode;
        private String regionId;
        private String iotInstanceId;
        private String equipmentCode;
        private String bluetoothCode;
        private String productSecret;
        private String productKey;
        private String productName;

        protected DeviceInfoDTO(Parcel in) {
            productCode = in.readString();
            regionId = in.readString();
            iotInstanceId = in.readString();
            equipmentCode = in.readString();
            bluetoothCode = in.readString();
            productSecret = in.readString();
            productKey = in.readString();
            productName = in.readString();
        }

        public static final Creator<DeviceInfoDTO> CREATOR = new Creator<DeviceInfoDTO>() {
            @Override
            public DeviceInfoDTO createFromParcel(Parcel in) {
                return new DeviceInfoDTO(in);
            }

            @Override
            public DeviceInfoDTO[] newArray(int size) {
                return new DeviceInfoDTO[size];
            }
        };

        public String getProductCode() {
            return productCode;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public String getRegionId() {
            return regionId;
        }

        public void setRegionId(String regionId) {
            this.regionId = regionId;
        }

        public String getIotInstanceId() {
            return iotInstanceId;
        }

        public void setIotInstanceId(String iotInstanceId) {
            this.iotInstanceId = iotInstanceId;
        }

        public String getEquipmentCode() {
            return equipmentCode;
        }

        public void setEquipmentCode(String equipmentCode) {
            this.equipmentCode = equipmentCode;
        }

        public String getBluetoothCode() {
            return bluetoothCode;
        }

        public void setBluetoothCode(String bluetoothCode) {
            this.bluetoothCode = bluetoothCode;
        }

        public String getProductSecret() {
            return productSecret;
        }

        public void setProductSecret(String productSecret) {
            this.productSecret = productSecret;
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(productCode);
            parcel.writeString(regionId);
            parcel.writeString(iotInstanceId);
            parcel.writeString(equipmentCode);
            parcel.writeString(bluetoothCode);
            parcel.writeString(productSecret);
            parcel.writeString(productKey);
            parcel.writeString(productName);
        }
    }

    /**
     * Seven String fields describing the lot. lotTypeFee is kept as text, so any numeric use needs
     * parsing by the caller.
     */
    public static class LotInfoDTO implements Parcelable {
        private String lotContact;
        private String lotPhone;
        private String lotAddress;
        private String lotTypeFee;
        private String lotId;
        private String lotName;
        private String lotType;

        protected LotInfoDTO(Parcel in) {
            lotContact = in.readString();
            lotPhone = in.readString();
            lotAddress = in.readString();
            lotTypeFee = in.readString();
            lotId = in.readString();
            lotName = in.readString();
            lotType = in.readString();
        }

        public static final Creator<LotInfoDTO> CREATOR = new Creator<LotInfoDTO>() {
            @Override
            public LotInfoDTO createFromParcel(Parcel in) {
                return new LotInfoDTO(in);
            }

            @Override
            public LotInfoDTO[] newArray(int size) {
                return new LotInfoDTO[size];
            }
        };

        public String getLotContact() {
            return lotContact;
        }

        public void setLotContact(String lotContact) {
            this.lotContact = lotContact;
        }

        public String getLotPhone() {
            return lotPhone;
        }

        public void setLotPhone(String lotPhone) {
            this.lotPhone = lotPhone;
        }

        public String getLotAddress() {
            return lotAddress;
        }

        public void setLotAddress(String lotAddress) {
            this.lotAddress = lotAddress;
        }

        public String getLotTypeFee() {
            return lotTypeFee;
        }

        public void setLotTypeFee(String lotTypeFee) {
            this.lotTypeFee = lotTypeFee;
        }

        public String getLotId() {
            return lotId;
        }

        public void setLotId(String lotId) {
            this.lotId = lotId;
        }

        public String getLotName() {
            return lotName;
        }

        public void setLotName(String lotName) {
            this.lotName = lotName;
        }

        public String getLotType() {
            return lotType;
        }

        public void setLotType(String lotType) {
            this.lotType = lotType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(lotContact);
            parcel.writeString(lotPhone);
            parcel.writeString(lotAddress);
            parcel.writeString(lotTypeFee);
            parcel.writeString(lotId);
            parcel.writeString(lotName);
            parcel.writeString(lotType);
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(deviceAddress);
        parcel.writeTypedList(spaceList);
        parcel.writeParcelable(parkingStatus, i);
        parcel.writeString(deviceName);
        parcel.writeParcelable(deviceInfo, i);
        parcel.writeString(parkId);
        parcel.writeString(deviceStatus);
        parcel.writeParcelable(lotInfo, i);
    }
}
