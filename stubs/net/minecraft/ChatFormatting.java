// Stand-in for Minecraft's ChatFormatting (host game, not served): text colours.
package net.minecraft;

public enum ChatFormatting { AQUA, RED }
