/*
 * Registers four armor items (head, chest, legs, feet) in ArmorItemGroup under drakula_* names,
 * all sharing one anonymous IArmorMaterial built in initElements. Every piece takes its model
 * texture from the same 1qqqwww_layer files. Only the helmet adds behaviour, passing the wearer to
 * ParadizeBulletHitsPlayerProcedure on each onArmorTick call.
 */
package net.mcreator.everywar.item;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.mcreator.everywar.EveryWarModElements;
import net.mcreator.everywar.itemgroup.ArmorItemGroup;
import net.mcreator.everywar.procedures.ParadizeBulletHitsPlayerProcedure;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

@EveryWarModElements.ModElement.Tag
public class DrakulaItem extends EveryWarModElements.ModElement {
	@ObjectHolder("every_war:drakula_helmet")
	public static final Item helmet = null;
	@ObjectHolder("every_war:drakula_chestplate")
	public static final Item body = null;
	@ObjectHolder("every_war:drakula_leggings")
	public static final Item legs = null;
	@ObjectHolder("every_war:drakula_boots")
	public static final Item boots = null;
	public DrakulaItem(EveryWarModElements instance) {
		super(instance, 296);
	}

	@Override
	public void initElements() {
		// One material instance for all four pieces; per-slot values come from arrays indexed by
		// slot.func_188454_b().
		IArmorMaterial armormaterial = new IArmorMaterial() {
			@Override
			public int func_200896_a(EquipmentSlotType slot) {
				// Each entry is multiplied by 38: index 1 gives 15 * 38 = 570, and the others give
				// 494, 608 and 418.
				return (new int[]{13, 15, 16, 11})[slot.func_188454_b()] * 38;
			}

			@Override
			public int func_200902_b(EquipmentSlotType slot) {
				// Uses the same index into {3, 6, 7, 4}, with no multiplier.
				return (new int[]{3, 6, 7, 4})[slot.func_188454_b()];
			}

			@Override
			public int func_200900_a() {
				return 9;
			}

			@Override
			public SoundEvent func_200899_b() {
				return (net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
			}

			@Override
			public Ingredient func_200898_c() {
				return Ingredient.field_193370_a;
			}

			@OnlyIn(Dist.CLIENT)
			@Override
			public String func_200897_d() {
				return "drakula";
			}

			@Override
			public float func_200901_e() {
				return 0;
			}
		};
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.HEAD, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			@Override
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				// The leggings slot gets layer_2 and every other slot gets layer_1; the type
				// argument is ignored.
				return "every_war:textures/models/armor/" + "1qqqwww_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}

			@Override
			public void onArmorTick(ItemStack itemstack, World world, PlayerEntity entity) {
				// The superclass runs first, then the procedure below.
				super.onArmorTick(itemstack, world, entity);
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();

				Map<String, Object> $_dependencies = new java.util.HashMap<>();
				$_dependencies.put("entity", entity);
				// The procedure runs on every onArmorTick call, with the wearing player as its
				// only dependency.
				ParadizeBulletHitsPlayerProcedure.executeProcedure($_dependencies);
			}
		}.setRegistryName("drakula_helmet"));
		// The chestplate, leggings and boots only override the texture, so wearing them triggers
		// no procedure.
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.CHEST, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			@Override
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				return "every_war:textures/models/armor/" + "1qqqwww_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("drakula_chestplate"));
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.LEGS, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			@Override
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				return "every_war:textures/models/armor/" + "1qqqwww_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("drakula_leggings"));
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.FEET, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			@Override
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				return "every_war:textures/models/armor/" + "1qqqwww_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("drakula_boots"));
	}
}
