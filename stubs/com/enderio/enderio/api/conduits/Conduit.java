// Stand-in for Ender IO's Conduit.
package com.enderio.enderio.api.conduits;

import com.enderio.enderio.api.conduits.connection.config.ConnectionConfig;

public interface Conduit<TConduit extends Conduit<TConduit, TConfig>, TConfig extends ConnectionConfig> {
    ConduitType<TConduit> type();
}
