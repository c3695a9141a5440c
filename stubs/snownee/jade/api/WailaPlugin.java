// Stand-in for Jade's @WailaPlugin (the host mod can't be had here): marks a plugin for Jade to load.
package snownee.jade.api;

public @interface WailaPlugin {
}
