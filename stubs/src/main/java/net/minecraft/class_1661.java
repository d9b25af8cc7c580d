// Stand-in for Minecraft: the player's inventory; slots 0-8 are the hotbar.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    public int field_7545;
    public final class_1799[] main = new class_1799[36];
    public class_1799 offHand = class_1799.EMPTY;

    public class_1661() {
        Arrays.fill(main, class_1799.EMPTY);
    }

    public class_1799 method_5438(int slot) {
        return main[slot];
    }
}
