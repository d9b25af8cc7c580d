package com.velratix;

import com.velratix.mixin.client.MinecraftClientAccessor;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_1688;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_310;
import net.minecraft.class_3966;

import java.util.List;

/**
 * After a cart was placed, waits for it to appear on its rail, then picks it so that a minecart
 * from the main inventory comes into the hotbar.
 */
@Environment(EnvType.CLIENT)
public class CartRefillController {

    private static final int MAX_WAIT_TICKS = 20;
    private static final CartRefillController INSTANCE = new CartRefillController();

    private class_2338 pendingRail;
    private int waitedTicks;

    public static CartRefillController getInstance() {
        return INSTANCE;
    }

    public void schedule(class_2338 railPos) {
        pendingRail = railPos;
        waitedTicks = 0;
    }

    /**
     * Runs at the end of each client tick. The crosshair target and the selected slot are put
     * back after the pick.
     */
    public void tick(class_310 client) {
        if (pendingRail == null || client.field_1687 == null || client.field_1724 == null) return;

        List<class_1688> carts = client.field_1687.method_8390(class_1688.class, new class_238(pendingRail), cart -> true);
        if (carts.isEmpty()) {
            if (++waitedTicks >= MAX_WAIT_TICKS) pendingRail = null;
            return;
        }
        pendingRail = null;

        MinecraftClientAccessor accessor = (MinecraftClientAccessor) client;
        class_1661 inventory = client.field_1724.method_31548();
        class_239 target = accessor.velraTix$getCrosshairTarget();
        int selectedSlot = inventory.field_7545;

        accessor.velraTix$setCrosshairTarget(new class_3966(carts.get(0)));
        accessor.velraTix$doItemPick();

        accessor.velraTix$setCrosshairTarget(target);
        inventory.field_7545 = selectedSlot;
    }
}
