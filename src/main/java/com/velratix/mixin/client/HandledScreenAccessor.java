/*
 * Mixin accessor that generates a setter for field_2787 on class_465, letting other code assign a
 * class_1735 to that field directly.
 */
package com.velratix.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1735;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(class_465.class)
public interface HandledScreenAccessor {

    @Accessor("field_2787")
    void velraTix$setFocusedSlot(class_1735 slot);
}
