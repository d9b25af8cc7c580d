// Stand-in for Minecraft: an item.
package net.minecraft;

public class class_1792 {
    private final class_9323 components = new class_9323();

    public class_9323 method_57347() {
        return components;
    }
}
