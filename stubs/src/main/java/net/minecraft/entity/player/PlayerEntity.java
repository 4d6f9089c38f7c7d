// Stand-in for Minecraft's PlayerEntity: inventory, abilities, hunger, attacking with the held item and
// interacting with entities.
package net.minecraft.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.FoodStats;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public abstract class PlayerEntity extends LivingEntity {
	public final PlayerInventory field_71071_by = new PlayerInventory(this);
	public final PlayerAbilities field_71075_bZ = new PlayerAbilities();
	protected final FoodStats field_71100_bB = new FoodStats();

	public PlayerEntity(World world) {
		super(EntityType.field_200729_aH, world);
	}

	@Override
	protected void func_110147_ax() {
		super.func_110147_ax();
		func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e).func_111128_a(1.0);
		func_110140_aT().func_111150_b(SharedMonsterAttributes.field_188790_f);
		func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.1);
	}

	public FoodStats func_71024_bL() {
		return field_71100_bB;
	}

	/**
	 * Minecraft's also refuses food while the player cannot take damage, as in creative; this stub
	 * checks hunger only.
	 */
	public boolean func_71043_e(boolean ignoreHunger) {
		return ignoreHunger || field_71100_bB.func_75121_c();
	}

	@Override
	public ItemStack func_213357_a(World world, ItemStack food) {
		field_71100_bB.func_221410_a(food.func_77973_b(), food);
		return super.func_213357_a(world, food);
	}

	@Override
	public ItemStack func_184582_a(EquipmentSlotType slot) {
		if (slot == EquipmentSlotType.MAINHAND)
			return field_71071_by.func_70448_g();
		if (slot == EquipmentSlotType.OFFHAND)
			return field_71071_by.field_184439_c.get(0);
		return field_71071_by.field_70460_b.get(slot.func_188454_b());
	}

	@Override
	public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {
		if (slot == EquipmentSlotType.MAINHAND)
			field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack);
		else if (slot == EquipmentSlotType.OFFHAND)
			field_71071_by.field_184439_c.set(0, stack);
		else
			field_71071_by.field_70460_b.set(slot.func_188454_b(), stack);
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		field_71071_by.func_70429_k();
		// Minecraft's skips this touch check for a dead or spectating player and for removed
		// entities; this stub does not.
		for (Entity entity : field_70170_p.func_217357_a(Entity.class))
			if (entity != this && Math.abs(entity.func_226277_ct_() - func_226277_ct_()) <= (entity.func_213311_cf() + func_213311_cf()) / 2 + 1
					&& Math.abs(entity.func_226281_cx_() - func_226281_cx_()) <= (entity.func_213311_cf() + func_213311_cf()) / 2 + 1
					&& entity.func_226278_cu_() + entity.func_213302_cg() >= func_226278_cu_() - 0.5 && entity.func_226278_cu_() <= func_226278_cu_() + func_213302_cg() + 0.5)
				entity.func_70100_b_(this);
	}

	/**
	 * Hits the target for the attack damage attribute (the held item's modifiers included); a living
	 * target that was hurt then takes the held item's hit.
	 */
	public void func_71059_n(Entity target) {
		// This stub applies no attack cooldown, critical hit, sweep, knockback or enchantment
		// bonus, unlike Minecraft's.
		float damage = (float) func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
		if (target.func_70097_a(DamageSource.func_76365_a(this), damage) && target instanceof LivingEntity) {
			ItemStack held = func_184614_ca();
			if (!held.func_190926_b())
				held.func_77961_a((LivingEntity) target, this);
		}
	}

	public boolean func_190775_a(Entity entity, Hand hand) {
		// Minecraft's falls back on the held item's interaction when the entity declines; this
		// stub asks only the entity.
		return entity.func_184230_a(this, hand);
	}

	@Override
	public IPacket<?> func_213297_N() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}
}
