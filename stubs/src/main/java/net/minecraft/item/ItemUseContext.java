// Stand-in for Minecraft's ItemUseContext: a player using the item in a hand on the point of a block.
package net.minecraft.item;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class ItemUseContext {
	private final PlayerEntity player;
	private final Hand hand;
	private final Vec3d hitVec;

	public ItemUseContext(PlayerEntity player, Hand hand, Vec3d hitVec) {
		this.player = player;
		this.hand = hand;
		this.hitVec = hitVec;
	}

	public PlayerEntity func_195999_j() {
		return player;
	}

	public ItemStack func_195996_i() {
		return player.func_184586_b(hand);
	}

	public World func_195991_k() {
		return player.field_70170_p;
	}

	public Vec3d func_221532_j() {
		return hitVec;
	}
}
