/*
 * Base type for the mock classes: each holds one device model and an optional commands model that
 * subclasses fill from updateDevice.
 */
package belvevia.mock;

import art.library.model.devices.Device;
import art.library.model.devices.DeviceCommands;

public abstract class DeviceMocker {
    public Device device;
    /**
     * Stays null when the one-argument constructor is used.
     */
    public DeviceCommands commands;

    public DeviceMocker(Device device) {
        this.device = device;
    }

    public DeviceMocker(Device device, DeviceCommands commands) {
        this.device = device;
        this.commands = commands;
    }

    public abstract DeviceMocker getMocker();
    
    public abstract void updateDevice(boolean active);
}
