// Stand-in for the maker's library class art.library.model.devices.vms.banner.BannerCommands: the commands of the Banner device.
package art.library.model.devices.vms.banner;

import art.library.model.devices.DeviceCommands;
import art.library.model.devices.vms.banner.commands.BannerRotulosElectronicosCommandsMessage;

public class BannerCommands extends DeviceCommands {
    public int operationMode;
    public BannerRotulosElectronicosCommandsMessage rotulosElectronicos;
    public int reset;
}
