// Stand-in for the maker's library class art.library.model.devices.vms.rotapanel.VmsRotapanelStatus: the status of the VmsRotapanel device.
package art.library.model.devices.vms.rotapanel;

import art.library.model.devices.DeviceStatus;

public class VmsRotapanelStatus extends DeviceStatus {
    public int face;
    public boolean lightActive;
    public boolean manualControlActive;
    public boolean turnTestActive;
    public int rotationInterval;
}
