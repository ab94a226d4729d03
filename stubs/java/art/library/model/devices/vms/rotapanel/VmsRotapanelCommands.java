// Stand-in for the maker's library class art.library.model.devices.vms.rotapanel.VmsRotapanelCommands: the commands of the VmsRotapanel device.
package art.library.model.devices.vms.rotapanel;

import art.library.model.devices.DeviceCommands;

public class VmsRotapanelCommands extends DeviceCommands {
    public int face;
    public int light;
    public int test;
    public int interval;
    public int hourOfDay;
}
