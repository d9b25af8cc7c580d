// Stand-in for Minecraft: a vector of three doubles.
package net.minecraft;

public class class_243 {
    public class_243(double x, double y, double z) {}

    public static class_243 method_24953(class_2382 pos) {
        return new class_243(pos.x + 0.5, pos.y + 0.5, pos.z + 0.5);
    }
}
