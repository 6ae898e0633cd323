// Stands in for the BLE parking devices (hosts: C1 lifts, C3 locks, D1 garages), reached by the app
// through Robolectric's Bluetooth shadows; each also reports its state over its 4G link to the
// backend replacement.
package device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import com.base.bluetooth.bean.BeanProductCommand;
import com.base.bluetooth.callback.BleCallback;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import backend.DeviceApi;
import backend.Store;

/**
 * The devices of the store's "devices" table. {@link #install} turns the phone's Bluetooth on and
 * makes every device advertise its bluetoothCode. A connecting app finds the GATT service of
 * {@link BleCallback#bleConstant}; each command frame written to it
 * ({@code EB 5A | id | cmd | 00 02 | dataHigh dataLow | sum of id..data (2 bytes) | AC AB}, the cmd
 * named in the app's asset ProductCommand.json for the device's product) is answered, after
 * {@link #START_MS}, by an indication in the same shape whose cmd byte is the status: 02 running,
 * then after
 * {@link #RUN_MS} 06 out done (Out_Space, Take_Things) or 08 in done (In_Space, Lock, Lock_Again);
 * 56 paused or continued (Paused holds the run, Continue resumes it); 58 unlocked (Unlock_Parking,
 * Unlock_Take_Car: the lock then lowers, 06, and after the car has moved rises again, 08). A frame
 * that is not well formed, or of a command the product lacks, gets no answer. Running and done are
 * also reported to the backend ({@link DeviceApi#deviceReport}), also after the app has
 * disconnected. Time runs on the main looper's clock.
 */
public final class ParkingDevices {
    /** How long a device takes to act on a command. */
    public static final long START_MS = 500;
    /** How long one movement of a device takes. */
    public static final long RUN_MS = 3000;

    private ParkingDevices() {
    }

    /** Bluetooth on, and every device of the store advertising. */
    public static void install(Store store) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        ShadowBluetoothAdapter shadowAdapter = Shadow.extract(adapter);
        shadowAdapter.setEnabled(true);
        ShadowBluetoothLeScanner scanner = Shadow.extract(adapter.getBluetoothLeScanner());
        for (JsonObject row : store.table("devices")) {
            Device device = new Device(store, row);
            scanner.addScanResult(new ScanResult(device.bluetoothDevice, null, -50, System.nanoTime()));
        }
    }

    private static final class Device {
        private final Store store;
        private final String equipmentCode;
        private final String productCode;
        private final String address;
        private final BluetoothDevice bluetoothDevice;
        private final Handler clock = new Handler(Looper.getMainLooper());
        private Link link;
        /** The movement under way (to be finished after RUN_MS), or held by Paused. */
        private Runnable movement;

        Device(Store store, JsonObject row) {
            this.store = store;
            this.equipmentCode = Store.str(row, "equipmentCode");
            this.productCode = Store.str(row, "productCode");
            this.address = Store.str(row, "bluetoothCode");
            this.bluetoothDevice = ShadowBluetoothDevice.newInstance(address);
            ShadowBluetoothDevice shadow = Shadow.extract(bluetoothDevice);
            shadow.setName(Store.str(row, "deviceName"));
            shadow.setGattConnectionInterceptor(gatt -> link = new Link(this, gatt));
        }

        /** One written frame. */
        void receive(byte[] frame) {
            if (frame == null || frame.length != 12 || (frame[0] & 0xff) != 0xEB || (frame[1] & 0xff) != 0x5A
                    || (frame[10] & 0xff) != 0xAC || (frame[11] & 0xff) != 0xAB) {
                return;
            }
            int sum = 0;
            for (int i = 2; i < 8; i++) {
                sum += frame[i] & 0xff;
            }
            if (sum != ((frame[8] & 0xff) << 8 | (frame[9] & 0xff))) {
                return;
            }
            String name = commandName(hex(frame[3]), hex(frame[6]), hex(frame[7]));
            if (name == null) {
                return;
            }
            int id = frame[2] & 0xff;
            clock.postDelayed(() -> act(id, name), START_MS);
        }

        private void act(int id, String name) {
            switch (name) {
                case "Out_Space":
                case "Take_Things":
                    run(id, "06");
                    break;
                case "In_Space":
                case "Lock":
                case "Lock_Again":
                    run(id, "08");
                    break;
                case "Paused":
                    if (movement != null) {
                        clock.removeCallbacks(movement);
                    }
                    answer(id, "56");
                    break;
                case "Continue":
                    answer(id, "56");
                    if (movement != null) {
                        clock.postDelayed(movement, RUN_MS);
                    }
                    break;
                case "Unlock_Parking":
                case "Unlock_Take_Car":
                    answer(id, "58");
                    // The lock lowers, then rises once the car has driven on or off.
                    clock.postDelayed(() -> report(id, "06"), RUN_MS);
                    clock.postDelayed(() -> report(id, "08"), 2 * RUN_MS);
                    break;
            }
        }

        private void run(int id, String done) {
            if (movement != null) {
                clock.removeCallbacks(movement);
            }
            answer(id, "02");
            report(id, "02");
            movement = () -> {
                movement = null;
                answer(id, done);
                report(id, done);
            };
            clock.postDelayed(movement, RUN_MS);
        }

        /** An indication to the connected app (none when it has disconnected). */
        private void answer(int id, int status) {
            if (link != null && link.connected) {
                int sum = id + status + 2;
                link.indicate(new byte[]{(byte) 0xEB, 0x5A, (byte) id, (byte) status, 0x00, 0x02, 0x00, 0x00,
                        (byte) (sum >> 8), (byte) sum, (byte) 0xAC, (byte) 0xAB});
            }
        }

        private void answer(int id, String status) {
            answer(id, Integer.parseInt(status, 16));
        }

        /** The 4G report; the frame id's hex digits are the space's floorFlag. */
        private void report(int id, String status) {
            DeviceApi.deviceReport(store, equipmentCode, String.valueOf(Integer.parseInt(hex((byte) id))), status);
        }

        private String commandName(String cmd, String dataHigh, String dataLow) {
            try (InputStreamReader in = new InputStreamReader(
                    RuntimeEnvironment.getApplication().getAssets().open("ProductCommand.json"), StandardCharsets.UTF_8)) {
                List<BeanProductCommand> products = new Gson().fromJson(in, new TypeToken<List<BeanProductCommand>>() {
                }.getType());
                for (BeanProductCommand product : products) {
                    if (product.getProductName().equals(productCode)) {
                        for (BeanProductCommand.ProductParamsDTO p : product.getProductParams()) {
                            if (p.getCmd().equalsIgnoreCase(cmd) && p.getDataHigh().equalsIgnoreCase(dataHigh)
                                    && p.getDataLow().equalsIgnoreCase(dataLow)) {
                                return p.getName();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return null;
        }

        private static String hex(byte b) {
            return String.format("%02X", b & 0xff);
        }
    }

    /** One GATT connection of the app to a device. */
    private static final class Link extends BluetoothGattCallback {
        private final Device device;
        private final BluetoothGatt gatt;
        private final ShadowBluetoothGatt shadow;
        private final BluetoothGattCallback app;
        private final BluetoothGattCharacteristic indicate;
        boolean connected;

        Link(Device device, BluetoothGatt gatt) {
            this.device = device;
            this.gatt = gatt;
            this.shadow = Shadow.extract(gatt);
            this.app = shadow.getGattCallback();
            BleCallback.BleConstant uuids = BleCallback.bleConstant;
            BluetoothGattService service = new BluetoothGattService(UUID.fromString(uuids.getOTA_SERVICE_UUID()),
                    BluetoothGattService.SERVICE_TYPE_PRIMARY);
            BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(
                    UUID.fromString(uuids.getOTA_CHARACTERISTIC_WRITE_UUID()),
                    BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
            indicate = new BluetoothGattCharacteristic(UUID.fromString(uuids.getOTA_CHARACTERISTIC_INDICATE_UUID()),
                    BluetoothGattCharacteristic.PROPERTY_INDICATE, BluetoothGattCharacteristic.PERMISSION_READ);
            indicate.addDescriptor(new BluetoothGattDescriptor(UUID.fromString(uuids.getDESCRIPTOR_UUID()),
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(write);
            service.addCharacteristic(indicate);
            shadow.addDiscoverableService(service);
            shadow.allowCharacteristicNotification(indicate);
            shadow.setGattCallback(this);
            // A real link comes up a moment after the request.
            device.clock.post(() -> shadow.notifyConnection(device.address));
        }

        void indicate(byte[] value) {
            indicate.setValue(value);
            app.onCharacteristicChanged(gatt, indicate);
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            connected = newState == android.bluetooth.BluetoothProfile.STATE_CONNECTED;
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            app.onCharacteristicWrite(g, characteristic, status);
            device.receive(characteristic.getValue());
        }
    }
}
