// Stand-in for the maker's library class art.library.model.devices.barrier.status.BarrierStatusITC: the ITC controller's part of the Barrier status.
package art.library.model.devices.barrier.status;

public class BarrierStatusITC {
}
