/*
 * Defines one armor material inline and registers four armor items built on it, one per slot, all
 * in ArmorItemGroup.tab. initElements only queues suppliers in elements.items, so each item is
 * constructed later, when its supplier is invoked. The four static fields are filled by Forge's
 * ObjectHolder injection once items under those names are registered, and they read null before
 * that.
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
public class PumpkingItem extends EveryWarModElements.ModElement {
	/**
	 * Each holder string must equal the every_war namespace plus the matching setRegistryName
	 * value below, or the field is never filled.
	 */
	@ObjectHolder("every_war:pumpking_helmet")
	public static final Item helmet = null;
	@ObjectHolder("every_war:pumpking_chestplate")
	public static final Item body = null;
	@ObjectHolder("every_war:pumpking_leggings")
	public static final Item legs = null;
	@ObjectHolder("every_war:pumpking_boots")
	public static final Item boots = null;

	public PumpkingItem(EveryWarModElements instance) {
		super(instance, 307);
	}

	@Override
	public void initElements() {
		// A single material instance is captured by all four suppliers, so any change here affects
		// every piece.
		IArmorMaterial armormaterial = new IArmorMaterial() {
			public int func_200896_a(EquipmentSlotType slotIn) {
				// The slot's func_188454_b index picks a base value, which is multiplied by 32;
				// index 0 gives 13 * 32 = 416. Only indexes 0 to 3 are valid, and any other throws
				// ArrayIndexOutOfBoundsException.
				return new int[]{13, 15, 16, 11}[slotIn.func_188454_b()] * 32;
			}

			public int func_200902_b(EquipmentSlotType slotIn) {
				// This uses the same slot indexing but returns the table entry unscaled, so index
				// 2 yields 7.
				return new int[]{4, 6, 7, 5}[slotIn.func_188454_b()];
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
				return "pumpking";
			}

			public float func_200901_e() {
				return 0.0F;
			}
		};
		// The anonymous subclass overrides getArmorTexture so that two texture files cover all
		// four pieces.
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.HEAD, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				// The layer follows the slot argument passed in, not this item's own slot: LEGS
				// gives pp_layer_2.png, and every other slot gives pp_layer_1.png.
				return "every_war:textures/models/armor/pp_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("pumpking_helmet"));
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.CHEST, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				return "every_war:textures/models/armor/pp_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("pumpking_chestplate"));
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.LEGS, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				return "every_war:textures/models/armor/pp_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("pumpking_leggings"));
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.FEET, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				return "every_war:textures/models/armor/pp_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("pumpking_boots"));
	}
}
