// Stand-in for the maker's client class art.client.GUI.components.devices.window.PanelDeviceCommandsGeneralSvg:
// the drawing of the commands sent to a device, shown by the project's own viewer, with the commands applied to the
// drawing's art.* rules by the project's PanelMap.revalidate.
package art.client.GUI.components.devices.window;

import art.library.model.devices.DeviceCommands;

import belvevia.maps.PanelMap;
import belvevia.maps.PanelScaleVectorGraphics;

public class PanelDeviceCommandsGeneralSvg extends PanelScaleVectorGraphics {
    private final DeviceCommands commands;

    public PanelDeviceCommandsGeneralSvg(DeviceCommands commands) {
        this.commands = commands;
    }

    /**
     * Applies the commands to the drawing loaded by reload(byte[]); a drawing that did not load is
     * left as it is.
     */
    public void reload() {
        if (getDiagram() != null) PanelMap.revalidate(getDiagram(), commands);
        repaint();
    }
}
