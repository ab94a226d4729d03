/*
 * Fills a banner device and its commands object with a fixed demo state on each updateDevice call.
 * The constructor passes both a Banner and a BannerCommands to the base class, so updateDevice can
 * cast this.device and this.commands back to those types. Each call replaces status, alarms and
 * the electronic-sign sub-objects with new ones, so no value carries over from an earlier call.
 */
package belvevia.mock;

import art.library.model.devices.vms.banner.Banner;
import art.library.model.devices.vms.banner.BannerAlarms;
import art.library.model.devices.vms.banner.BannerCommands;
import art.library.model.devices.vms.banner.BannerStatus;
import art.library.model.devices.vms.banner.commands.BannerRotulosElectronicosCommandsMessage;
import art.library.model.devices.vms.banner.status.BannerRotulosElectronicosStatus;

public class BannerMocker extends DeviceMocker {
    public BannerMocker() {
        // Passing a commands object here is what makes this.commands non-null; mockers built with
        // the one-argument constructor leave it null.
        super(new Banner("parking"), new BannerCommands());
    }

    @Override
    public BannerMocker getMocker() {
        return this;
    }

    @Override
    public void updateDevice(boolean active) {
        Banner banner = (Banner) this.device;
        banner.status = new BannerStatus();
        banner.alarms = new BannerAlarms();
        banner.alarms.clear();

        // The electronic-sign sub-object is created before its fields are written. The casts are
        // needed because banner.status is read through a wider type.
        banner.status.status = 1;
        ((BannerStatus) banner.status).rotulosElectronicos = new BannerRotulosElectronicosStatus();
        ((BannerStatus) banner.status).rotulosElectronicos.text = "1234";
        ((BannerStatus) banner.status).rotulosElectronicos.fontSize = 2;
        ((BannerStatus) banner.status).rotulosElectronicos.foreground = 7;
        ((BannerStatus) banner.status).rotulosElectronicos.horizontalAlignment = 3;
        
        // Both status and commands use the text "1234", but their font size and alignment values
        // differ.
        BannerCommands bannerCommands = (BannerCommands) this.commands;
        bannerCommands.operationMode = 1;
        bannerCommands.rotulosElectronicos = new BannerRotulosElectronicosCommandsMessage();
        bannerCommands.rotulosElectronicos.text = "1234";
        bannerCommands.rotulosElectronicos.fontSize = 1;
        bannerCommands.rotulosElectronicos.foreground = 7;
        bannerCommands.rotulosElectronicos.horizontalAlignment = 1;
        bannerCommands.reset = 0;
    }
}
