/*
 * Defines a four-piece armor set (head, chest, legs, feet) whose pieces share one anonymous
 * IArmorMaterial and are registered through the mod's element system. initElements builds the
 * material once and queues one supplier per piece on elements.items, so each ArmorItem is
 * constructed only when its supplier is called. The four @ObjectHolder fields are then filled by
 * Forge from the registry names set here. Every piece builds its texture path from the same
 * pattern and picks the layer file from the slot being rendered.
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
public class DangerousItem extends EveryWarModElements.ModElement {
	/**
	 * Forge's ObjectHolder fills these static fields with the registered items. They stay null
	 * until the registry is populated, and each name must equal the every_war namespace plus a
	 * registry name set in initElements.
	 */
	@ObjectHolder("every_war:dangerous_helmet")
	public static final Item helmet = null;
	@ObjectHolder("every_war:dangerous_chestplate")
	public static final Item body = null;
	@ObjectHolder("every_war:dangerous_leggings")
	public static final Item legs = null;
	@ObjectHolder("every_war:dangerous_boots")
	public static final Item boots = null;
	public DangerousItem(EveryWarModElements instance) {
		super(instance, 289);
	}

	@Override
	public void initElements() {
		IArmorMaterial armormaterial = new IArmorMaterial() {
			public int func_200896_a(EquipmentSlotType slot) {
				// Picks an entry from a four-entry table by slot.func_188454_b() and multiplies it
				// by 34. Index 0 gives 13 * 34 = 442 and index 3 gives 11 * 34 = 374, while any
				// index outside 0..3 throws ArrayIndexOutOfBoundsException.
				return new int[]{13, 15, 16, 11}[slot.func_188454_b()] * 34;
			}

			public int func_200902_b(EquipmentSlotType slot) {
				// This table is returned unscaled, so index 2 yields 7 directly; like the one
				// above, it needs four entries to cover every slot index.
				return new int[]{3, 6, 7, 4}[slot.func_188454_b()];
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
				return "dangerous";
			}

			public float func_200901_e() {
				return 0F;
			}
		};
		// All four lambdas capture the same armormaterial instance, so a change to the material
		// changes every piece of the set together.
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.HEAD, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			@Override
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				// Only a LEGS render uses the layer_2 file; any other slot, for example HEAD,
				// resolves to every_war:textures/models/armor/12222222_layer_1.png.
				return "every_war:textures/models/armor/12222222_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("dangerous_helmet"));
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.CHEST, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			@Override
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				return "every_war:textures/models/armor/12222222_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}

		}.setRegistryName("dangerous_chestplate"));
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.LEGS, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			@Override
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				return "every_war:textures/models/armor/12222222_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("dangerous_leggings"));
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.FEET, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			@Override
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				return "every_war:textures/models/armor/12222222_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("dangerous_boots"));
	}
}
