// Stand-in for Minecraft: the client's interaction manager, which places blocks and carts.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_636 {
    private final class_310 field_3712;
    /** Every interaction, in order. */
    public final List<Use> uses = new ArrayList<>();

    public record Use(class_1268 hand, class_1792 item, class_2338 pos, class_1269 result) {}

    public class_636(class_310 client) {
        field_3712 = client;
    }

    public class_1269 method_2896(class_746 player, class_1268 hand, class_3965 hit) {
        class_1799 stack = player.method_5998(hand);
        class_1792 item = stack.method_7909();
        class_1937 world = field_3712.field_1687;
        class_2338 pos = hit.method_17777();
        class_1269 result = class_1269.SUCCESS;
        // Besides empty hands, block items and carts, every item gives SUCCESS and changes
        // nothing, unlike Minecraft, where it depends on item and block.
        if (stack.method_7960()) {
            result = class_1269.PASS;
        } else if (item instanceof class_1747 blockItem) {
            pos = pos.method_10093(hit.method_17780());
            if (!world.method_8320(pos).method_45474()) result = class_1269.FAIL;
            else world.blocks.put(pos, blockItem.method_7711());
        } else if (item instanceof class_1808) {
            if (!(world.method_8320(pos).block instanceof class_2241)) result = class_1269.FAIL;
            else world.entities.add(new class_1688(pos, item));
        }
        if (result.method_23665() && (item instanceof class_1747 || item instanceof class_1808)) stack.count--;
        uses.add(new Use(hand, item, pos, result));
        return result;
    }
}
