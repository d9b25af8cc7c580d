/*
 * Hooks method_2896 on class_636 twice. HEAD records the item type in the used hand. RETURN checks
 * that the call succeeded with a rail item (a class_1747 whose block is a class_2241), selects a
 * class_1808 item and may queue a second method_2896 call on the adjacent position. Both hooks
 * share velraTix$heldItemBefore, and velraTix$autoPlacing is set while the queued call runs. After
 * the queued call, runPostCartActions may place a block, use another item and reselect a hotbar
 * slot according to safeCart and xbowSwitch; a successful cart use also schedules
 * CartRefillController.
 */
package com.velratix.mixin.client;

import com.velratix.CartRefillController;
import com.velratix.ModConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1661;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1808;
import net.minecraft.class_2241;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2482;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_636;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * When a rail item is placed successfully, automatically switches to a
 * minecart in the hotbar (or uses the one in the offhand) and places it
 * on the new rail.
 *
 * Works for any rail type — regular rail, powered rail, detector rail,
 * activator rail — because all of them extend AbstractRailBlock.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_636.class)
public abstract class RailAutoSwitchMixin {

    @Shadow @Final private class_310 field_3712;

    /**
     * Written at HEAD and read at RETURN of the same call; null means the used hand was empty.
     */
    @Unique private class_1792 velraTix$heldItemBefore = null;
    /**
     * True only inside the queued task, so the RETURN hook of the nested method_2896 call exits at
     * once instead of recursing.
     */
    @Unique private boolean velraTix$autoPlacing = false;

    /**
     * Captures what the player was holding *before* the interaction processes,
     * so we can detect a rail being placed on a block face.
     */
    @Inject(method = "method_2896", at = @At("HEAD"))
    private void captureHeldItemBefore(
        class_746 player, class_1268 hand,
        class_3965 hitResult,
        CallbackInfoReturnable<class_1269> cir
    ) {
        // method_5998(hand) reads the stack of the hand actually used, so an off-hand use is
        // judged by the off-hand item.
        class_1799 held = player.method_5998(hand);
        velraTix$heldItemBefore = held.method_7960() ? null : held.method_7909();
    }

    @Inject(method = "method_2896", at = @At("RETURN"))
    private void onBlockInteract(
        class_746 player, class_1268 hand,
        class_3965 hitResult,
        CallbackInfoReturnable<class_1269> cir
    ) {
        // Nested calls made by velraTix$verifyAndPlaceOnRail stop here, before any config check.
        if (velraTix$autoPlacing) return;

        if (!ModConfig.getInstance().modEnabled) {
            velraTix$heldItemBefore = null;
            return;
        }

        if (!ModConfig.getInstance().autoSwitchToTntMinecart) {
            velraTix$heldItemBefore = null;
            return;
        }

        // Only act if the placement actually succeeded
        class_1269 result = cir.getReturnValue();
        if (!result.method_23665()) {
            velraTix$heldItemBefore = null;
            return;
        }

        if (!isRailItem(velraTix$heldItemBefore)) {
            velraTix$heldItemBefore = null;
            return;
        }

        // Cleared before acting, so a later interaction cannot reuse this record.
        velraTix$heldItemBefore = null;

        boolean cartInOffhand = isMinecartItem(player.method_6079());
        boolean cartInHotbar = hasMinecartInHotbar(player);

        // There are three branches. With a cart in both the off hand and the hotbar, the hotbar
        // cart is selected and the main hand places only in "click" mode. With the off hand only,
        // a sword is selected if found and the off hand always places. Otherwise the first hotbar
        // cart is selected; with no cart anywhere, switchToMinecart returns false and nothing is
        // queued.
        if (cartInOffhand && cartInHotbar) {
            boolean switched = switchToMinecart(player);

            // placementMode is compared to the literal "click"; any other value leaves the slot
            // switched without queuing a placement.
            if (switched && ModConfig.getInstance().placementMode.equals("click")) {
                velraTix$verifyAndPlaceOnRail(
                    player,
                    hitResult,
                    class_1268.field_5808
                );
            }
        } else if (cartInOffhand && !cartInHotbar) {
            // switchToSword returns nothing, so the off-hand placement is queued whether or not a
            // sword was found.
            switchToSword(player);

            velraTix$verifyAndPlaceOnRail(
                player,
                hitResult,
                class_1268.field_5810
            );
        } else {
            boolean switched = switchToMinecart(player);

            if (switched && ModConfig.getInstance().placementMode.equals("click")) {
                velraTix$verifyAndPlaceOnRail(
                    player,
                    hitResult,
                    class_1268.field_5808
                );
            }
        }
    }

    /**
     * Queues a minecart placement on the rail just placed next to the clicked face,
     * runs the follow-up actions and schedules a refill if the cart was placed.
     */
    @Unique
    private void velraTix$verifyAndPlaceOnRail(
        class_746 player,
        class_3965 originalHit,
        class_1268 hand
    ) {
        // The target is the clicked block stepped once toward the clicked face; for example, a
        // face pointing up from (0, 64, 0) gives (0, 65, 0).
        class_2338 railPos = originalHit.method_17777().method_10093(originalHit.method_17780());

        // Handed to field_3712.execute instead of being called inline; the finally block resets
        // velraTix$autoPlacing even if the nested call throws.
        field_3712.execute(() -> {
            velraTix$autoPlacing = true;
            try {
                // The hit aims at the centre of railPos, on face field_11036, with the last flag
                // false.
                class_3965 cartHit = new class_3965(
                    class_243.method_24953(railPos), class_2350.field_11036, railPos, false
                );

                class_1269 cartResult = field_3712.field_1761.method_2896(player, hand, cartHit);

                // These actions run whether or not the cart use succeeded; only the refill
                // scheduling depends on method_23665.
                runPostCartActions(player, railPos);

                if (cartResult.method_23665()) {
                    CartRefillController.getInstance().schedule(railPos);
                }
            } finally {
                velraTix$autoPlacing = false;
            }
        });
    }

    @Unique
    private void runPostCartActions(class_746 player, class_2338 railPos) {
        ModConfig config = ModConfig.getInstance();
        // Both switches together select the combined sequence, which also passes slabsOnly as true
        // to placeSafeCartBlock.
        boolean xbowSafeCartSequence = config.safeCart && config.xbowSwitch;

        class_2338 safeBlockPos = null;
        if (config.safeCart) {
            safeBlockPos = placeSafeCartBlock(player, railPos, xbowSafeCartSequence);
        }

        if (xbowSafeCartSequence) {
            // Falls back to railPos when no block was placed; for example, safeCart is on but no
            // slab is in slots 0 to 8, so the use targets railPos.
            useFlintAndSteel(player, safeBlockPos == null ? railPos : safeBlockPos);
            switchToCrossbow(player);
        } else if (config.xbowSwitch) {
            // With only xbowSwitch on, the slot is selected but nothing is used.
            switchToFlintAndSteel(player);
        }
    }

    // ── Item helpers ─────────────────────────────────────────────────────────

    @Unique
    private boolean isRailItem(class_1792 item) {
        if (item == null) return false;
        // Only block items whose block is a class_2241 count; a null from an empty hand returns
        // false first.
        return item instanceof class_1747 bi && bi.method_7711() instanceof class_2241;
    }

    @Unique
    private boolean isMinecartItem(class_1799 stack) {
        return !stack.method_7960() && stack.method_7909() instanceof class_1808;
    }

    @Unique
    private boolean hasMinecartInHotbar(class_746 player) {
        class_1661 inv = player.method_31548();
        // Scans indices 0 to 8 only; the off hand is checked separately through isMinecartItem.
        for (int i = 0; i < 9; i++) {
            class_1799 s = inv.method_5438(i);
            if (!s.method_7960() && s.method_7909() instanceof class_1808) return true;
        }
        return false;
    }

    @Unique
    private boolean switchToMinecart(class_746 player) {
        class_1661 inv = player.method_31548();
        // Picks the lowest matching index by writing field_7545 directly; when none of the nine
        // slots match it returns false and leaves the selection unchanged.
        for (int i = 0; i < 9; i++) {
            class_1799 s = inv.method_5438(i);
            if (!s.method_7960() && s.method_7909() instanceof class_1808) {
                inv.field_7545 = i;
                return true;
            }
        }
        return false;
    }

    @Unique
    private class_2338 placeSafeCartBlock(class_746 player, class_2338 railPos, boolean slabsOnly) {
        // Returns null, and places nothing, when either client field is null, no usable slot
        // exists or barrierPos fails method_45474.
        if (field_3712.field_1761 == null || field_3712.field_1687 == null) return null;

        int safeBlockSlot = findSafeCartBlockSlot(player, slabsOnly);
        if (safeBlockSlot < 0) return null;

        // barrierPos is one step from railPos in the direction opposite to method_5735. The use
        // then clicks the up face of the block below barrierPos, and barrierPos is returned only
        // when that use succeeds.
        class_2350 aimDirection = player.method_5735().method_10153();
        class_2338 barrierPos = railPos.method_10093(aimDirection);
        if (!field_3712.field_1687.method_8320(barrierPos).method_45474()) return null;

        // The slot is changed before the use and is not restored; later steps select their own
        // slots.
        player.method_31548().field_7545 = safeBlockSlot;

        class_2338 supportPos = barrierPos.method_10074();
        class_3965 blockHit = new class_3965(
            class_243.method_24953(supportPos), class_2350.field_11036, supportPos, false
        );

        class_1269 result = field_3712.field_1761.method_2896(player, class_1268.field_5808, blockHit);
        return result.method_23665() ? barrierPos : null;
    }

    /**
     * Returns the first non-slab block for which method_26234 holds at field_10980; otherwise it
     * returns the last class_2482 slot seen, or -1. For example, slabs at 2 and 5 with slabsOnly
     * true give 5.
     */
    @Unique
    private int findSafeCartBlockSlot(class_746 player, boolean slabsOnly) {
        class_1661 inv = player.method_31548();
        int slabSlot = -1;

        for (int i = 0; i < 9; i++) {
            class_1799 stack = inv.method_5438(i);
            if (stack.method_7960() || !(stack.method_7909() instanceof class_1747 blockItem)) continue;

            class_2248 block = blockItem.method_7711();
            if (block instanceof class_2482) {
                slabSlot = i;
                continue;
            }

            if (!slabsOnly && block.method_9564().method_26234(
                player.method_37908(), class_2338.field_10980)) {
                return i;
            }
        }

        return slabSlot;
    }

    @Unique
    private void useFlintAndSteel(class_746 player, class_2338 targetPos) {
        // Returns silently when field_1761 is null or no hotbar slot holds class_1802.field_8884.
        if (field_3712.field_1761 == null || !switchToFlintAndSteel(player)) return;

        class_3965 hit = new class_3965(
            class_243.method_24953(targetPos), class_2350.field_11036, targetPos, false
        );
        field_3712.field_1761.method_2896(player, class_1268.field_5808, hit);
    }

    @Unique
    private boolean switchToFlintAndSteel(class_746 player) {
        class_1661 inv = player.method_31548();
        for (int i = 0; i < 9; i++) {
            class_1799 s = inv.method_5438(i);
            // method_31574 compares item type only, so the stack's count does not matter.
            if (s.method_31574(class_1802.field_8884)) {
                inv.field_7545 = i;
                return true;
            }
        }
        return false;
    }

    /**
     * Selects the first slot holding class_1802.field_8399 and leaves the selection unchanged when
     * there is none.
     */
    @Unique
    private void switchToCrossbow(class_746 player) {
        class_1661 inv = player.method_31548();
        for (int i = 0; i < 9; i++) {
            class_1799 s = inv.method_5438(i);
            if (s.method_31574(class_1802.field_8399)) {
                inv.field_7545 = i;
                return;
            }
        }
    }

    /**
     * Uses isSwordItem on slots 0 to 8 and leaves the selection unchanged when nothing matches.
     */
    @Unique
    private void switchToSword(class_746 player) {
        class_1661 inv = player.method_31548();
        for (int i = 0; i < 9; i++) {
            class_1799 s = inv.method_5438(i);
            if (isSwordItem(s)) {
                inv.field_7545 = i;
                return;
            }
        }
    }

    /**
     * Six fixed class_1802 entries count; any other item returns false.
     */
    @Unique
    private boolean isSwordItem(class_1799 stack) {
        return stack.method_31574(class_1802.field_8091) ||
               stack.method_31574(class_1802.field_8528) ||
               stack.method_31574(class_1802.field_8371) ||
               stack.method_31574(class_1802.field_8845) ||
               stack.method_31574(class_1802.field_8802) ||
               stack.method_31574(class_1802.field_22022);
    }
}
