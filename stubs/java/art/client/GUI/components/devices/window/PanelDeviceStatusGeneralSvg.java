// Stand-in for the maker's client class art.client.GUI.components.devices.window.PanelDeviceStatusGeneralSvg:
// a device's status drawing, shown by the project's own viewer, with the device applied to the
// drawing's art.* rules by the project's PanelMap.revalidate.
package art.client.GUI.components.devices.window;

import art.library.model.devices.Device;

import belvevia.maps.PanelMap;
import belvevia.maps.PanelScaleVectorGraphics;

public class PanelDeviceStatusGeneralSvg extends PanelScaleVectorGraphics {
    private final Device device;

    public PanelDeviceStatusGeneralSvg(Device device) {
        this.device = device;
    }

    /**
     * Applies the device to the drawing loaded by reload(byte[]); a drawing that did not load is
     * left as it is.
     */
    public void reload() {
        if (getDiagram() != null) PanelMap.revalidate(getDiagram(), device);
        repaint();
    }
}
