package app.compat.platform;

public final class SystemBarsCompat {
    public static void setSystemBarsAppearance(android.view.WindowInsetsController windowInsetsController) {
        // With appearance 0 under mask 16, only the bits in 16 are cleared. Other appearance bits
        // stay as they are.
        windowInsetsController.setSystemBarsAppearance(0, 16);
    }
}
