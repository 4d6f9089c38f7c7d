/*
 * Defines one armor material shared by four armor items for the HEAD, CHEST, LEGS and FEET slots,
 * each registered under its own name in ArmorItemGroup. All four draw from the same two texture
 * files and pick layer 2 only when the slot is LEGS. Only the chestplate adds behavior: each time
 * its onArmorTick runs, it hands the wearer to ElectroBodyTickEventProcedure in a dependency map.
 */
package net.mcreator.everywar.item;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.mcreator.everywar.EveryWarModElements;
import net.mcreator.everywar.itemgroup.ArmorItemGroup;
import net.mcreator.everywar.procedures.ElectroBodyTickEventProcedure;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

@EveryWarModElements.ModElement.Tag
public class ElectroItem extends EveryWarModElements.ModElement {
	/**
	 * These four holders are filled from the registry names set in initElements and read null
	 * until then.
	 */
	@ObjectHolder("every_war:electro_helmet")
	public static final Item helmet = null;
	@ObjectHolder("every_war:electro_chestplate")
	public static final Item body = null;
	@ObjectHolder("every_war:electro_leggings")
	public static final Item legs = null;
	@ObjectHolder("every_war:electro_boots")
	public static final Item boots = null;
	public ElectroItem(EveryWarModElements instance) {
		super(instance, 42);
	}

	@Override
	public void initElements() {
		IArmorMaterial armormaterial = new IArmorMaterial() {
			public int func_200896_a(EquipmentSlotType slotIn) {
				// Indexed by slotIn.func_188454_b() into a four-entry table and scaled by 40, so
				// index 0 gives 13 × 40 = 520; an index outside 0–3 throws
				// ArrayIndexOutOfBoundsException.
				return new int[]{13, 15, 16, 11}[slotIn.func_188454_b()] * 40;
			}

			public int func_200902_b(EquipmentSlotType slotIn) {
				// Same slot indexing as above, but the values are used unscaled; for example index
				// 1 gives 7.
				return new int[]{3, 7, 8, 5}[slotIn.func_188454_b()];
			}

			public int func_200900_a() {
				return 9;
			}

			public net.minecraft.util.SoundEvent func_200899_b() {
				return (net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
			}

			public Ingredient func_200898_c() {
				return Ingredient.field_193370_a;
			}

			@OnlyIn(Dist.CLIENT)
			public String func_200897_d() {
				return "electro";
			}

			public float func_200901_e() {
				return 0;
			}
		};
		// Each supplier builds a fresh anonymous ArmorItem when the list is consumed, and all four
		// share the single armormaterial instance.
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.HEAD, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			@Override
			public String getArmorTexture(ItemStack itemstack, Entity entity, EquipmentSlotType slot, String layer) {
				// The choice depends only on the slot argument, so for this helmet the LEGS case
				// gives layer 2 only if it is asked for that slot.
				return "every_war:textures/models/armor/trhrt_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("electro_helmet"));
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.CHEST, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			@Override
			public String getArmorTexture(ItemStack itemstack, Entity entity, EquipmentSlotType slot, String layer) {
				return "every_war:textures/models/armor/trhrt_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}

			@Override
			public void onArmorTick(ItemStack itemstack, World world, PlayerEntity entity) {
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				{
					// Only the "entity" key is supplied, and a new map is built on every call to
					// this method.
					Map<String, Object> $_dependencies = new HashMap<>();
					$_dependencies.put("entity", entity);
					ElectroBodyTickEventProcedure.executeProcedure($_dependencies);
				}
			}
		}.setRegistryName("electro_chestplate"));
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.LEGS, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			@Override
			public String getArmorTexture(ItemStack itemstack, Entity entity, EquipmentSlotType slot, String layer) {
				return "every_war:textures/models/armor/trhrt_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("electro_leggings"));
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.FEET, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			@Override
			public String getArmorTexture(ItemStack itemstack, Entity entity, EquipmentSlotType slot, String layer) {
				return "every_war:textures/models/armor/trhrt_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("electro_boots"));
	}
}
