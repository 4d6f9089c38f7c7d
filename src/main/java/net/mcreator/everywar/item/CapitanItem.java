/*
 * Registers a sword-style item named capitan in the guns item group, built from an anonymous tier
 * of fixed constants. When the sword's func_77644_a hook fires, it passes the first LivingEntity
 * argument to LightloaderBulletHitsLivingEntityProcedure through a string-keyed map, then returns
 * the superclass result unchanged.
 */
package net.mcreator.everywar.item;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.everywar.EveryWarModElements;
import net.mcreator.everywar.itemgroup.GunsItemGroup;
import net.mcreator.everywar.procedures.LightloaderBulletHitsLivingEntityProcedure;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.world.World;
import net.minecraftforge.registries.ObjectHolder;

@EveryWarModElements.ModElement.Tag
public class CapitanItem extends EveryWarModElements.ModElement {
	/**
	 * Forge's ObjectHolder fills this final field with the registered every_war:capitan item once
	 * registration completes; read earlier, it is null.
	 */
	@ObjectHolder("every_war:capitan")
	public static final Item block = null;
	public CapitanItem(EveryWarModElements instance) {
		super(instance, 97);
	}

	@Override
	public void initElements() {
		// The item is added as a supplier, so the SwordItem and its tier are only constructed when
		// that supplier is called.
		elements.items.add(() -> new SwordItem(new IItemTier() {
			public int func_200926_a() {
				return 100000;
			}

			public float func_200928_b() {
				return 4f;
			}

			public float func_200929_c() {
				return 2.7f;
			}

			public int func_200925_d() {
				return 1;
			}

			public int func_200927_e() {
				return 2;
			}

			
			public Ingredient func_200924_f() {
				return Ingredient.field_193370_a;
			}
		}, 3, -3f, new Item.Properties().func_200916_a(GunsItemGroup.tab)) {
			@Override
			public boolean func_77644_a(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
				// super runs first and its boolean is kept as the return value, so the procedure
				// call adds behaviour without changing the result.
				boolean retval = super.func_77644_a(itemstack, entity, sourceentity);
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				World world = entity.field_70170_p;
				// The procedure reads its inputs from this map by key; only "entity" is put, and
				// it holds the first LivingEntity parameter, not sourceentity.
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				LightloaderBulletHitsLivingEntityProcedure.executeProcedure($_dependencies);
				return retval;
			}
		}.setRegistryName("capitan"));
	}
}
