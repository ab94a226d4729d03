// Stand-in for the maker's library class art.library.model.devices.tunnel.jetfan.JetFan: the JetFan device.
package art.library.model.devices.tunnel.jetfan;

import art.library.model.devices.Device;

public class JetFan extends Device {
    public JetFan(String identifier) {
        super(identifier);
    }
}
