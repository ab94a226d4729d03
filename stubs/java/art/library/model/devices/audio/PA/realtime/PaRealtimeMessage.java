// Stand-in for the maker's library class art.library.model.devices.audio.PA.realtime.PaRealtimeMessage: a message in the realtime part of the Pa device.
package art.library.model.devices.audio.PA.realtime;

public class PaRealtimeMessage {
}
