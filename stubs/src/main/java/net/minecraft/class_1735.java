// Stand-in for Minecraft: an item slot of a screen.
package net.minecraft;

public class class_1735 {}
