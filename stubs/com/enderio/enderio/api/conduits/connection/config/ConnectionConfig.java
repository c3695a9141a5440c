// Stand-in for Ender IO's ConnectionConfig.
package com.enderio.enderio.api.conduits.connection.config;

public interface ConnectionConfig {
    ConnectionConfig reconnected();

    ConnectionConfig disconnected();

    ConnectionConfigType<?> type();
}
