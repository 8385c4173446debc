package app.compat.platform;

public final class SystemBarsCompat {
    public static void setSystemBarsAppearance(android.view.WindowInsetsController windowInsetsController) {
        // With appearance 0 under this mask, only the light navigation bars bit is cleared. Other
        // appearance bits stay as they are.
        windowInsetsController.setSystemBarsAppearance(0, android.view.WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
