// Stand-in for Minecraft: a minecart entity, which remembers the item it was placed from.
package net.minecraft;

public class class_1688 extends class_1297 {
    public final class_1792 item;

    public class_1688(class_2338 pos, class_1792 item) {
        super(pos);
        this.item = item;
    }
}
