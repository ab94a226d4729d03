// Stand-in for the maker's library class art.library.model.devices.Device: a device with its status, alarms, realtime and information as public fields.
package art.library.model.devices;

public abstract class Device {
    public String identifier;
    public DeviceStatus status;
    public DeviceAlarms alarms;
    public DeviceRealtime realtime;
    public DeviceInformation information;

    public Device(String identifier) {
        this.identifier = identifier;
    }

    /**
     * Sets the alarm field of that name on the current alarms object.
     */
    public void setAlarm(String name, boolean value) {
        try {
            alarms.getClass().getField(name).setBoolean(alarms, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Unknown alarm " + name + " in " + alarms.getClass().getSimpleName(), e);
        }
    }
}
