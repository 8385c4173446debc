/*
 * Declares one accessor for objects that can hand out their Config.
 */
package app.client;

import data.configs.Config;

public interface Configurable {
    Config getConfig();
}
