/*
 * Registers a melee item built on SwordItem with an inline tier, and on each hit passes the struck
 * entity to LightloaderBulletHitsLivingEntityProcedure. Forge fills the pitchfork holder once the
 * item registered under that name exists.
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
public class PitchforkItem extends EveryWarModElements.ModElement {
	@ObjectHolder("every_war:pitchfork")
	public static final Item block = null;
	public PitchforkItem(EveryWarModElements instance) {
		super(instance, 325);
	}

	@Override
	public void initElements() {
		// The tier is anonymous and fixed: its methods return 100000, 4f, 2.8f, 1, 2 and
		// Ingredient.field_193370_a, and SwordItem's constructor also receives 3 and -3f.
		elements.items.add(() -> new SwordItem(new IItemTier() {
			public int func_200926_a() {
				return 100000;
			}

			public float func_200928_b() {
				return 4f;
			}

			public float func_200929_c() {
				return 2.8f;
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
			// Runs the parent's hit logic first and returns its result unchanged; the map carries
			// only the struck entity, under the key entity, and not the attacker.
			@Override
			public boolean func_77644_a(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
				boolean retval = super.func_77644_a(itemstack, entity, sourceentity);
				double i = entity.func_226277_ct_();
				double j = entity.func_226278_cu_();
				double k = entity.func_226281_cx_();
				World world = entity.field_70170_p;
				{
					Map<String, Object> $_dependencies = new HashMap<>();
					$_dependencies.put("entity", entity);
					LightloaderBulletHitsLivingEntityProcedure.executeProcedure($_dependencies);
				}
				return retval;
			}
		}.setRegistryName("pitchfork"));
	}
}
