// Stand-in for the maker's library class art.library.model.devices.sos.Sos: the Sos device.
package art.library.model.devices.sos;

import art.library.model.devices.Device;

public class Sos extends Device {
    public Sos(String identifier) {
        super(identifier);
    }
}
