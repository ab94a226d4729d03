// Stand-in for the maker's library class art.library.model.devices.DeviceAlarms: each alarm is a public boolean field, read by its name.
package art.library.model.devices;

import java.lang.reflect.Field;

public class DeviceAlarms {
    public long severity;
    public boolean alarm_offline;

    /**
     * Sets every alarm to false and the severity to 0.
     */
    public void clear() {
        severity = 0;
        for (Field field : getClass().getFields()) {
            try {
                if (field.getType() == boolean.class) field.setBoolean(this, false);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
