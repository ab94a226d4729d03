// Stand-in for the maker's library class art.library.model.devices.vms.banner.commands.BannerRotulosElectronicosCommandsMessage: the electronic sign message in the Banner commands.
package art.library.model.devices.vms.banner.commands;

public class BannerRotulosElectronicosCommandsMessage {
    public String text;
    public int fontSize;
    public int foreground;
    public int horizontalAlignment;
}
