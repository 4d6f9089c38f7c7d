/*
 * Passes the effect type Effects.field_76436_u, not an EffectInstance, to func_195063_d on the
 * "entity" from the dependencies map when it is a LivingEntity.
 */
package net.mcreator.everywar.procedures;

import java.util.Map;

import net.mcreator.everywar.EveryWarModElements;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effects;

@EveryWarModElements.ModElement.Tag
public class ToxicLeggingsTickEventProcedure extends EveryWarModElements.ModElement {
	public ToxicLeggingsTickEventProcedure(EveryWarModElements instance) {
		super(instance, 122);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			// A missing or null entry only logs to stderr and returns; a non-living entity is
			// skipped, and a value that is not an Entity throws ClassCastException.
			System.err.println("Failed to load dependency entity for procedure ToxicLeggingsTickEvent!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		if (entity instanceof LivingEntity)
			((LivingEntity) entity).func_195063_d(Effects.field_76436_u);
	}
}
