/*
 * Clears the shadowed counter field_1752 at the start of method_1574 on class_310 when the player
 * holds a qualifying item in either hand and that item's config switch is on.
 * ModConfig.getInstance() is read on every call, so a toggle takes effect on the next invocation.
 * isFastPlaceableItem accepts class_1747 and class_1808 items that are not on an exclusion list,
 * and isOptimizedItem accepts seven fixed item types. Neither filter keeps state, and field_1752
 * is the only field this mixin writes.
 */
package com.velratix.mixin.client;

import com.velratix.ModConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1742;
import net.minecraft.class_1747;
import net.minecraft.class_1749;
import net.minecraft.class_1752;
import net.minecraft.class_1753;
import net.minecraft.class_1754;
import net.minecraft.class_1755;
import net.minecraft.class_1759;
import net.minecraft.class_1764;
import net.minecraft.class_1769;
import net.minecraft.class_1771;
import net.minecraft.class_1773;
import net.minecraft.class_1776;
import net.minecraft.class_1777;
import net.minecraft.class_1778;
import net.minecraft.class_1779;
import net.minecraft.class_1786;
import net.minecraft.class_1787;
import net.minecraft.class_1790;
import net.minecraft.class_1792;
import net.minecraft.class_1795;
import net.minecraft.class_1799;
import net.minecraft.class_1803;
import net.minecraft.class_1804;
import net.minecraft.class_1808;
import net.minecraft.class_1812;
import net.minecraft.class_1819;
import net.minecraft.class_1820;
import net.minecraft.class_1823;
import net.minecraft.class_1826;
import net.minecraft.class_1828;
import net.minecraft.class_1840;
import net.minecraft.class_1843;
import net.minecraft.class_310;
import net.minecraft.class_5538;
import net.minecraft.class_7430;
import net.minecraft.class_746;
import net.minecraft.class_8162;
import net.minecraft.class_9239;
import net.minecraft.class_9334;
import net.minecraft.class_9362;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Enables fast block item usage and optimized placement items
 */
@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public abstract class FastPlacementMixin {

    /**
     * Counter owned by the target class; this mixin only ever lowers it to zero and never raises
     * it.
     */
    @Shadow private int field_1752;
    @Shadow public class_746 field_1724;

    /**
     * Early-exit gate that is true only when modEnabled is set and at least one of the two feature
     * switches is on, so the per-hand checks are skipped otherwise.
     */
    @Unique
    private boolean velraTix$isFastPlacementEnabled() {
        ModConfig config = ModConfig.getInstance();
        return config.modEnabled && (config.fastBlockPlacement || config.optimizedItems);
    }

    @Unique
    private boolean isFastPlaceableItem(class_1799 stack) {
        // Empty stacks are rejected before method_7909, so an empty hand never passes the class
        // checks.
        if (stack.method_7960()) return false;
        class_1792 item = stack.method_7909();

        // Items for which method_57347().method_57832(class_9334.field_50075) is true are rejected
        // before any type test, whatever their class.
        if (item.method_57347().method_57832(class_9334.field_50075)) {
            return false;
        }

        // Item types that are never sped up, even if they would otherwise qualify
        if (item instanceof class_1753 || item instanceof class_1764 || item instanceof class_1819 ||
            item instanceof class_1812 || item instanceof class_1828 || item instanceof class_1803 ||
            item instanceof class_1755 || item instanceof class_1771 || item instanceof class_1823 ||
            item instanceof class_1776 ||
            item instanceof class_1778 || item instanceof class_1787 || item instanceof class_1820 ||
            item instanceof class_1804 || item instanceof class_1786 || item instanceof class_1754 ||
            item instanceof class_1777 || item instanceof class_1773 || item instanceof class_1759 ||
            item instanceof class_5538 || item instanceof class_7430 || item instanceof class_8162 ||
            item instanceof class_1826 || item instanceof class_1749 || item instanceof class_1742 ||
            item instanceof class_1795 || item instanceof class_1790 || item instanceof class_1752 ||
            item instanceof class_1769 ||
            item instanceof class_9362 || item instanceof class_9239 || item instanceof class_1840 ||
            item instanceof class_1843) {
            // The exclusion wins over the accept test below. Several types listed here
            // (class_1753, class_1764, class_1786, class_1803, class_1812, class_1828) are also in
            // isOptimizedItem, so they can still clear the counter, but only through the
            // optimizedItems path.
            return false;
        }

        // Only these two types are accepted; an item of any other class that was not excluded
        // above still returns false.
        return item instanceof class_1747 || item instanceof class_1808;
    }

    /**
     * Independent of isFastPlaceableItem: there is no exclusion list and no component check, just
     * an empty test and seven instanceof checks.
     */
    @Unique
    private boolean isOptimizedItem(class_1799 stack) {
        if (stack.method_7960()) return false;
        class_1792 item = stack.method_7909();
        return item instanceof class_1786 ||
               item instanceof class_1812 ||
               item instanceof class_1828 ||
               item instanceof class_1803 ||
               item instanceof class_1779 ||
               item instanceof class_1753 ||
               item instanceof class_1764;
    }

    /**
     * Runs at HEAD, so the counter is already cleared when the body of method_1574 runs; nothing
     * happens when field_1724 is null.
     */
    @Inject(method = "method_1574", at = @At("HEAD"))
    private void resetItemUseCooldownForFastPlacement(CallbackInfo ci) {
        if (field_1724 == null || !velraTix$isFastPlacementEnabled()) return;

        class_1799 mainHand = field_1724.method_6047();
        class_1799 offHand = field_1724.method_6079();

        ModConfig config = ModConfig.getInstance();

        // Each flag needs its own config switch plus a match in either hand. For example, with
        // fastBlockPlacement off and optimizedItems on, a class_1747 in the main hand does
        // nothing, but a class_1753 in the off hand clears the counter.
        boolean fastPlacementItem = config.fastBlockPlacement && (isFastPlaceableItem(mainHand) || isFastPlaceableItem(offHand));
        boolean optimizedItem = config.optimizedItems && (isOptimizedItem(mainHand) || isOptimizedItem(offHand));

        // Only a positive value is overwritten; a zero or negative counter is left as it is.
        if ((fastPlacementItem || optimizedItem) && field_1752 > 0) {
            field_1752 = 0;
        }
    }
}
