// Stand-in for the maker's library class art.library.model.devices.vms.banner.status.BannerRotulosElectronicosStatus: the electronic sign part of the Banner status.
package art.library.model.devices.vms.banner.status;

public class BannerRotulosElectronicosStatus {
    public String text;
    public int fontSize;
    public int foreground;
    public int horizontalAlignment;
}
