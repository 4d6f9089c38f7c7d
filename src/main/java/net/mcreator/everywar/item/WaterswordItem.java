/*
 * Defines a sword whose tier is an anonymous IItemTier with fixed values. Whenever func_77644_a is
 * called, the sword passes that method's first LivingEntity argument to
 * LightloaderBulletHitsLivingEntityProcedure. initElements adds a supplier that builds the sword
 * with 3 and -3f, places it in GunsItemGroup.tab and names it watersword. ObjectHolder then fills
 * block with the registered item.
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
public class WaterswordItem extends EveryWarModElements.ModElement {
	/**
	 * Forge injects the registered sword here. The field is null until registration has run.
	 */
	@ObjectHolder("every_war:watersword")
	public static final Item block = null;

	public WaterswordItem(EveryWarModElements instance) {
		super(instance, 106);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new SwordItem(new IItemTier() {
			public int func_200926_a() {
				return 100000;
			}

			public float func_200928_b() {
				return 4f;
			}

			public float func_200929_c() {
				return 3.1f;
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
				// Calls super first and returns its result unchanged, so the procedure runs in
				// addition to the default behaviour and cannot alter the result.
				boolean retval = super.func_77644_a(itemstack, entity, sourceentity);
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				World world = entity.field_70170_p;
				{
					// The procedure reads its inputs from a map keyed by name. A new map is built
					// on each call, and only the key "entity" is supplied.
					Map<String, Object> $_dependencies = new HashMap<>();
					$_dependencies.put("entity", entity);
					LightloaderBulletHitsLivingEntityProcedure.executeProcedure($_dependencies);
				}
				return retval;
			}
		}.setRegistryName("watersword"));
	}
}
