// Stand-in for Minecraft's SpawnEggItem: used on a block, it spawns its entity type there.
package net.minecraft.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.Vec3d;

public class SpawnEggItem extends Item {
	private final EntityType<?> typeIn;

	public SpawnEggItem(EntityType<?> typeIn, int primaryColor, int secondaryColor, Item.Properties properties) {
		super(properties);
		this.typeIn = typeIn;
	}

	@Override
	public ActionResultType func_195939_a(ItemUseContext context) {
		// Spawns at the exact hit point, even on the client; Minecraft's spawns beside the clicked
		// face, server-side only.
		Entity entity = typeIn.func_200721_a(context.func_195991_k());
		Vec3d at = context.func_221532_j();
		entity.func_70107_b(at.field_72450_a, at.field_72448_b, at.field_72449_c);
		context.func_195991_k().func_217376_c(entity);
		if (!context.func_195999_j().field_71075_bZ.field_75098_d)
			context.func_195996_i().func_190918_g(1);
		return ActionResultType.SUCCESS;
	}
}
