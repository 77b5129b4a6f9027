package com.jaltafen.nightreading.view.view.page;

import com.jaltafen.nightreading.util.PreferenceHelper;

/**
 * The reading settings both readers share: brightness, following the system brightness, the
 * page theme and night mode.
 */
public class ReadSettingManager {
    private static final String KEY_BRIGHTNESS = "READ_BRIGHTNESS";
    private static final String KEY_BRIGHTNESS_AUTO = "READ_BRIGHTNESS_AUTO";
    private static final String KEY_THEME = "READ_THEME";
    private static final String KEY_NIGHT_MODE = "READ_NIGHT_MODE";

    private final PreferenceHelper preferences = PreferenceHelper.getInstance();

    /**
     * Every call makes a new manager, but each value is read from the preferences, so instances
     * always agree.
     */
    public static ReadSettingManager getInstance() {
        return new ReadSettingManager();
    }

    /** 0-255, the scale BrightnessHelper uses. */
    public int getBrightness() {
        // 125 until the user sets one.
        return preferences.getInt(KEY_BRIGHTNESS, 125);
    }

    public void setBrightness(int brightness) {
        preferences.putInt(KEY_BRIGHTNESS, brightness);
    }

    /** The system brightness is followed until the user sets one. */
    public boolean isBrightnessAuto() {
        return preferences.getBoolean(KEY_BRIGHTNESS_AUTO, true);
    }

    public void setBrightnessAuto(boolean auto) {
        preferences.putBoolean(KEY_BRIGHTNESS_AUTO, auto);
    }

    public ReadTheme getReadTheme() {
        int index = preferences.getInt(KEY_THEME, 0);
        ReadTheme[] themes = ReadTheme.values();
        // A stored index outside the enum falls back to WHITE.
        return index >= 0 && index < themes.length ? themes[index] : ReadTheme.WHITE;
    }

    public void setReadTheme(ReadTheme theme) {
        // Stored by ordinal, so reordering ReadTheme changes what saved choices mean.
        preferences.putInt(KEY_THEME, theme.ordinal());
    }

    public boolean isNightMode() {
        return preferences.getBoolean(KEY_NIGHT_MODE, false);
    }

    public void setNightMode(boolean nightMode) {
        preferences.putBoolean(KEY_NIGHT_MODE, nightMode);
    }

    /** The theme the page shows now: NIGHT in night mode, else the chosen one. */
    public ReadTheme getPageTheme() {
        // Night mode leaves the stored theme alone, so turning it off brings the chosen one back.
        return isNightMode() ? ReadTheme.NIGHT : getReadTheme();
    }
}
