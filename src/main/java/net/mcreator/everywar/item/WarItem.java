/*
 * Defines a four-piece armor set that shares one anonymous armor material and adds each piece to
 * the mod element's item list. initElements builds the material first. It then adds one supplier
 * per slot, so each ArmorItem and its registry name are created only when that supplier is called.
 * Forge later fills the four ObjectHolder fields with the registered items of the same names.
 */
package net.mcreator.everywar.item;

import net.mcreator.everywar.EveryWarModElements;
import net.mcreator.everywar.itemgroup.ArmorItemGroup;
import net.minecraft.entity.Entity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

@EveryWarModElements.ModElement.Tag
public class WarItem extends EveryWarModElements.ModElement {
	/**
	 * Forge injects the registered item here after registration. Until then these finals read as
	 * null, so they must not be used inside initElements.
	 */
	@ObjectHolder("every_war:war_helmet")
	public static final Item helmet = null;
	@ObjectHolder("every_war:war_chestplate")
	public static final Item body = null;
	@ObjectHolder("every_war:war_leggings")
	public static final Item legs = null;
	@ObjectHolder("every_war:war_boots")
	public static final Item boots = null;

	public WarItem(EveryWarModElements instance) {
		super(instance, 142);
	}

	@Override
	public void initElements() {
		// All four pieces below capture this single material instance, so every piece reports the
		// same values.
		IArmorMaterial armormaterial = new IArmorMaterial() {

			public int func_200896_a(EquipmentSlotType slot) {
				// Looks up a per-slot base by the slot's index and multiplies it by 25. For
				// example, index 0 gives 13 * 25 = 325 and index 2 gives 16 * 25 = 400. The
				// four-entry array limits valid indexes to 0..3.
				return new int[]{13, 15, 16, 11}[slot.func_188454_b()] * 25;
			}

			public int func_200902_b(EquipmentSlotType slot) {
				// Reads the same slot index as above but without scaling, so index 2 gives 8.
				return new int[]{3, 7, 8, 4}[slot.func_188454_b()];
			}

			public int func_200900_a() {
				return 9;
			}

			public SoundEvent func_200899_b() {
				return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
			}

			public Ingredient func_200898_c() {
				return Ingredient.field_193370_a;
			}

			@OnlyIn(Dist.CLIENT)
			public String func_200897_d() {
				return "war";
			}

			public float func_200901_e() {
				return 0;
			}

		};
		// The four registrations differ only in equipment slot and registry name. All use the same
		// material and ArmorItemGroup.tab.
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.HEAD, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				// Every piece builds the same texture path. Only the LEGS slot selects layer 2 and
				// any other slot selects layer 1, so the boots, for example, use layer 1.
				return "every_war:textures/models/armor/geg_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("war_helmet"));
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.CHEST, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				return "every_war:textures/models/armor/geg_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("war_chestplate"));
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.LEGS, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				return "every_war:textures/models/armor/geg_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("war_leggings"));
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.FEET, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				return "every_war:textures/models/armor/geg_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("war_boots"));
	}
}
