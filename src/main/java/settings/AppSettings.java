package settings;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.yk.wifi.redrabbit.app.CTMyApplication;
import com.yk.wifi.redrabbit.util.MmkvUtil;

/**
 * The app's settings, one instance; stored values persist through MmkvUtil.
 */
public class AppSettings {

    /**
     * Renaming any of these keys drops the value stored under the old name.
     */
    private static final String KEY_WIFI_NAME = "wifi_name";
    private static final String KEY_DOWNLOAD_SPEED = "download_speed";
    private static final String KEY_CLEANED_SIZE = "cleaned_size";
    private static final String KEY_BATTERY_HOURS = "battery_hours";
    private static final String KEY_SWITCH_ENABLED = "switch_enabled";

    /**
     * Built when the class loads, so getInstance never returns null.
     */
    private static final AppSettings INSTANCE = new AppSettings();

    /**
     * Private, so getInstance is the only way to get one.
     */
    private AppSettings() {
    }

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    /**
     * Name of the Wi-Fi network last seen on the home screen.
     */
    public String getWifiName() {
        return MmkvUtil.getString(KEY_WIFI_NAME);
    }

    public void setWifiName(String wifiName) {
        MmkvUtil.set(KEY_WIFI_NAME, wifiName);
    }

    /**
     * Last download speed the speed test showed, in MB/s.
     */
    public float getDownloadSpeed() {
        return MmkvUtil.getFloat(KEY_DOWNLOAD_SPEED);
    }

    public void setDownloadSpeed(float downloadSpeed) {
        MmkvUtil.set(KEY_DOWNLOAD_SPEED, downloadSpeed);
    }

    /**
     * Battery temperature now, in degrees C, from the sticky battery status; 0 when the system
     * has none.
     */
    public float getTemperature() {
        // With a null receiver nothing is registered; the call just returns the current sticky
        // ACTION_BATTERY_CHANGED intent, or null if none was broadcast.
        Intent battery = CTMyApplication.Companion.getCONTEXT()
                .registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // A battery intent without the temperature extra also gives 0; an extra of 365 gives 36.5.
        if (battery == null) {
            return 0f;
        }
        // EXTRA_TEMPERATURE is in tenths of a degree
        return battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f;
    }

    /**
     * Size of the last cleanup, in GB.
     */
    public float getCleanedSize() {
        return MmkvUtil.getFloat(KEY_CLEANED_SIZE);
    }

    /**
     * Battery time the last power saving gained, in minutes.
     */
    public int getBatteryHours() {
        return MmkvUtil.getInt(KEY_BATTERY_HOURS);
    }

    public boolean isSwitchEnabled() {
        return MmkvUtil.getBoolean(KEY_SWITCH_ENABLED);
    }

    public void setSwitchEnabled(boolean switchEnabled) {
        MmkvUtil.set(KEY_SWITCH_ENABLED, switchEnabled);
    }
}
