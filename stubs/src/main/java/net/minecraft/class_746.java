// Stand-in for Minecraft: the client's player.
package net.minecraft;

public class class_746 {
    private final class_1661 inventory = new class_1661();
    private final class_1937 world;
    public class_2350 facing = class_2350.field_11043;
    /** What the player looks at, and the entity standing in front of it, if any. */
    public class_239 lookingAt = class_239.MISS;
    public class_1297 entityInFront;

    public class_746(class_1937 world) {
        this.world = world;
    }

    public class_1799 method_6047() {
        return inventory.method_5438(inventory.field_7545);
    }

    public class_1799 method_6079() {
        return inventory.offHand;
    }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? method_6047() : method_6079();
    }

    public class_1661 method_31548() {
        return inventory;
    }

    /**
     * Fixed here; Minecraft reads the interaction-range attribute.
     */
    public double method_55754() {
        return 4.5;
    }

    /**
     * Returns lookingAt, ignoring distance and fluids, casting no ray.
     */
    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
        return lookingAt;
    }

    public class_2350 method_5735() {
        return facing;
    }

    public class_1937 method_37908() {
        return world;
    }
}
