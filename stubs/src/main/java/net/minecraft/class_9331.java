// Stand-in for Minecraft: a type of item component.
package net.minecraft;

public class class_9331 {}
