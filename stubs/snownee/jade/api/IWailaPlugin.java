// Stand-in for Jade's IWailaPlugin (host mod, not served): a plugin that registers its providers.
package snownee.jade.api;

public interface IWailaPlugin {
    void registerClient(IWailaClientRegistration registration);
}
