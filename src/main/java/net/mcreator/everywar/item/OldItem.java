/*
 * Defines one armor material and registers four armor items built on it, one per equipment slot,
 * all in the armor tab. Each item is created inside a supplier, so construction waits until
 * registration, and all four share the single anonymous material instance. The four static holders
 * receive the registered items by the registry names set here.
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
public class OldItem extends EveryWarModElements.ModElement {
    /**
     * Each holder stays null until Forge fills it, and its path must match the registry name given
     * to the matching item below.
     */
    @ObjectHolder("every_war:old_helmet")
    public static final Item helmet = null;
    @ObjectHolder("every_war:old_chestplate")
    public static final Item body = null;
    @ObjectHolder("every_war:old_leggings")
    public static final Item legs = null;
    @ObjectHolder("every_war:old_boots")
    public static final Item boots = null;

    public OldItem(EveryWarModElements instance) {
        super(instance, 242);

    }

    @Override
    public void initElements() {
        IArmorMaterial armormaterial = new IArmorMaterial() {
            @Override
            public int func_200896_a(EquipmentSlotType slot) {
                // Indexed by slot.func_188454_b(), which must be 0 to 3 or the array access
                // throws. The results are 416, 480, 512 and 352 for indices 0 to 3, each array
                // value times 32.
                return new int[]{13, 15, 16, 11}[slot.func_188454_b()] * 32;
            }

            @Override
            public int func_200902_b(EquipmentSlotType slot) {
                // Uses the same index: 4, 6, 8 and 3 for indices 0 to 3, which sum to 21 across
                // all four pieces.
                return new int[]{4, 6, 8, 3}[slot.func_188454_b()];
            }

            @Override
            public int func_200900_a() {
                return 9;
            }

            @Override
            public SoundEvent func_200899_b() {
                return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
            }

            @Override
            public Ingredient func_200898_c() {
                return Ingredient.field_193370_a;
            }

            @OnlyIn(Dist.CLIENT)
            @Override
            public String func_200897_d() {
                // Client-only name. The texture paths below use their own tbngf prefix, so
                // changing this string alone does not change them.
                return "old";
            }

            @Override
            public float func_200901_e() {
                return 0;
            }
        };
        elements.items
                .add(() -> new ArmorItem(armormaterial, EquipmentSlotType.HEAD, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
                    @Override
                    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
                        // Only the LEGS slot picks layer 2. Every other slot, for example HEAD,
                        // resolves to every_war:textures/models/armor/tbngf_layer_1.png. The same
                        // method is repeated in all four items, so a path change must be made in
                        // each.
                        return "every_war" + ":textures/models/armor/" + "tbngf_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
                    }
                }.setRegistryName("old_helmet"));
        elements.items.add(
                () -> new ArmorItem(armormaterial, EquipmentSlotType.CHEST, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
                    @Override
                    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
                        return "every_war" + ":textures/models/armor/" + "tbngf_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
                    }
                }.setRegistryName("old_chestplate"));
        elements.items.add(
                () -> new ArmorItem(armormaterial, EquipmentSlotType.LEGS, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
                    @Override
                    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
                        return "every_war" + ":textures/models/armor/" + "tbngf_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
                    }
                }.setRegistryName("old_leggings"));
        elements.items.add(
                () -> new ArmorItem(armormaterial, EquipmentSlotType.FEET, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
                    @Override
                    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
                        return "every_war" + ":textures/models/armor/" + "tbngf_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
                    }
                }.setRegistryName("old_boots"));
    }
}
