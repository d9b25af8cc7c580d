// Stand-in for Minecraft: an entity.
package net.minecraft;

public class class_1297 {
    public final class_2338 pos;

    public class_1297(class_2338 pos) {
        this.pos = pos;
    }
}
