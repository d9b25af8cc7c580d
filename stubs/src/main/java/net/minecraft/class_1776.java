// Stand-in for Minecraft.
package net.minecraft;

public class class_1776 extends class_1792 {}
