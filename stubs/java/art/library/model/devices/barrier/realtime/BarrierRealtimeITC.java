// Stand-in for the maker's library class art.library.model.devices.barrier.realtime.BarrierRealtimeITC: the ITC controller's part of the Barrier realtime.
package art.library.model.devices.barrier.realtime;

public class BarrierRealtimeITC {
    public int lock;
    public int position;
    public int loopInput;
    public int loopOutput;
    public int trafficLight;
}
