/*
 * Registers "candy" as an anonymous SwordItem subclass in the guns tab, with an inline IItemTier
 * of fixed constants. Its hit hook forwards the first entity argument to
 * XenoBulletHitsLivingEntityProcedure.
 */
package net.mcreator.everywar.item;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.everywar.EveryWarModElements;
import net.mcreator.everywar.itemgroup.GunsItemGroup;
import net.mcreator.everywar.procedures.XenoBulletHitsLivingEntityProcedure;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.world.World;
import net.minecraftforge.registries.ObjectHolder;

@EveryWarModElements.ModElement.Tag
public class CandyItem extends EveryWarModElements.ModElement {
	@ObjectHolder("every_war:candy")
	public static final Item block = null;

	public CandyItem(EveryWarModElements instance) {
		super(instance, 335);
	}

	@Override
	public void initElements() {
		// The supplier builds the item lazily, passing 3 and -3f as the sword arguments.
		// setRegistryName("candy") must match the @ObjectHolder id for block to be filled.
		elements.items.add(() -> new SwordItem(new IItemTier() {
@Override
			public int func_200926_a() {
				return 100000;
			}

@Override
			public float func_200928_b() {
				return 4f;
			}

@Override
			public float func_200929_c() {
				return 1.9f;
			}

@Override
			public int func_200925_d() {
				return 1;
			}

@Override
			public int func_200927_e() {
				return 2;
			}

@Override
			public Ingredient func_200924_f() {
				return Ingredient.field_193370_a;
			}
		}, 3, -3f, new Item.Properties().func_200916_a(GunsItemGroup.tab)) {
@Override
			public boolean func_77644_a(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
				// Super's result is kept and returned unchanged; the procedure only gets the key
				// "entity", so it cannot alter that result.
				boolean retval = super.func_77644_a(itemstack, entity, sourceentity);
				{
					entity.func_226277_ct_();
					entity.func_226278_cu_();
					entity.func_226281_cx_();
				}
				World world = entity.field_70170_p;
				Map $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				XenoBulletHitsLivingEntityProcedure.executeProcedure($_dependencies);
				return retval;
			}
		}.setRegistryName("candy"));
	}
}
