// Stand-in for the maker's library class art.library.model.devices.audio.PA.Pa: the Pa device.
package art.library.model.devices.audio.PA;

import art.library.model.devices.Device;

public class Pa extends Device {
    public Pa(String identifier) {
        super(identifier);
    }

    public PaRealtime getDeviceRealtime() {
        return (PaRealtime) realtime;
    }
}
