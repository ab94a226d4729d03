// Stand-in for the maker's library class art.library.model.devices.vms.general.status.VmsGeneralStatusMessage: a message shown by the VmsGeneral device.
package art.library.model.devices.vms.general.status;

import art.library.vmsboard.BoardDocument;

public class VmsGeneralStatusMessage {
    public BoardDocument document;
}
