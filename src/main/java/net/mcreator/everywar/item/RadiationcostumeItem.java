/*
 * Builds one inline armor material and queues four ArmorItem suppliers on it, one each for HEAD,
 * CHEST, LEGS and FEET, all in ArmorItemGroup.tab. The items exist only once their suppliers run.
 * Forge's ObjectHolder injection then writes them into the four static fields by the
 * radiationcostume_* names, so those fields are null until item registration has happened.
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
public class RadiationcostumeItem extends EveryWarModElements.ModElement {
	/**
	 * The holder names must stay in step with the setRegistryName strings below, or the fields
	 * never get filled.
	 */
	@ObjectHolder("every_war:radiationcostume_helmet")
	public static final Item helmet = null;
	@ObjectHolder("every_war:radiationcostume_chestplate")
	public static final Item body = null;
	@ObjectHolder("every_war:radiationcostume_leggings")
	public static final Item legs = null;
	@ObjectHolder("every_war:radiationcostume_boots")
	public static final Item boots = null;

	public RadiationcostumeItem(EveryWarModElements instance) {
		super(instance, 233);
	}

	@Override
	public void initElements() {
		// A single material object is shared by all four pieces through the supplier lambdas.
		IArmorMaterial armormaterial = new IArmorMaterial() {
			public int func_200896_a(EquipmentSlotType slotIn) {
				// The func_188454_b index selects a base value, which is scaled by 37; index 2
				// gives 16 * 37 = 592. An index outside 0 to 3 throws
				// ArrayIndexOutOfBoundsException.
				return new int[]{13, 15, 16, 11}[slotIn.func_188454_b()] * 37;
			}

			public int func_200902_b(EquipmentSlotType slotIn) {
				// The same indexing is returned unscaled, so index 0 gives 3 and index 1 gives 6.
				return new int[]{3, 6, 7, 3}[slotIn.func_188454_b()];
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

			// The client-only annotation strips this method from the server build, so server code
			// must not call it.
			@OnlyIn(Dist.CLIENT)
			public String func_200897_d() {
				return "radiationcostume";
			}

			public float func_200901_e() {
				return 0.0F;
			}
		};
		// Each override returns the same pair of texture paths whatever the item's own slot.
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.HEAD, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				// The choice depends only on the slot argument: LEGS maps to germo_layer_2.png,
				// and HEAD, CHEST and FEET map to germo_layer_1.png.
				return "every_war:textures/models/armor/germo_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("radiationcostume_helmet"));
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.CHEST, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				return "every_war:textures/models/armor/germo_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("radiationcostume_chestplate"));
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.LEGS, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				return "every_war:textures/models/armor/germo_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("radiationcostume_leggings"));
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.FEET, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				return "every_war:textures/models/armor/germo_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("radiationcostume_boots"));
	}
}
