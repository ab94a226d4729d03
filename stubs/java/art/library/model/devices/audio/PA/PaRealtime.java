// Stand-in for the maker's library class art.library.model.devices.audio.PA.PaRealtime: the realtime of the Pa device.
package art.library.model.devices.audio.PA;

import art.library.model.devices.DeviceRealtime;
import art.library.model.devices.audio.PA.realtime.PaRealtimeMessage;

public class PaRealtime extends DeviceRealtime {
    public int liveSpeechStatus;
    public java.util.List<PaRealtimeMessage> lmessage;
}
