// Stand-in for Minecraft: a box, here always the space of one block.
package net.minecraft;

public class class_238 {
    final class_2338 pos;

    public class_238(class_2338 pos) {
        this.pos = pos;
    }
}
