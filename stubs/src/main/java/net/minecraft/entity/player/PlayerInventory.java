// Stand-in for Minecraft's PlayerInventory: 36 main slots, four armour slots and the offhand.
package net.minecraft.entity.player;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class PlayerInventory {
	public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
	public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
	public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
	private final List<NonNullList<ItemStack>> allInventories = List.of(field_70462_a, field_70460_b, field_184439_c);
	public int field_70461_c;
	public final PlayerEntity field_70458_d;

	public PlayerInventory(PlayerEntity player) {
		this.field_70458_d = player;
	}

	public ItemStack func_70448_g() {
		return field_70462_a.get(field_70461_c);
	}

	/**
	 * Puts the stack on stacks of the same item and then into empty main slots; the stack keeps what
	 * did not fit. True when all of it went in.
	 */
	public boolean func_70441_a(ItemStack stack) {
		// Minecraft's refuses an empty stack and merges into the held and offhand stacks first,
		// matching tags too; here an empty stack gives true and only main slots fill, in order.
		for (int pass = 0; pass < 2 && !stack.func_190926_b(); pass++) {
			for (int i = 0; i < field_70462_a.size() && !stack.func_190926_b(); i++) {
				ItemStack slot = field_70462_a.get(i);
				if (pass == 0 && !slot.func_190926_b() && slot.func_77973_b() == stack.func_77973_b() && !stack.func_77984_f()) {
					int moved = Math.min(stack.func_190916_E(), slot.func_77976_d() - slot.func_190916_E());
					slot.func_190917_f(Math.max(0, moved));
					stack.func_190918_g(Math.max(0, moved));
				} else if (pass == 1 && slot.func_190926_b()) {
					int moved = Math.min(stack.func_190916_E(), stack.func_77976_d());
					ItemStack put = stack.func_77946_l();
					put.func_190920_e(moved);
					field_70462_a.set(i, put);
					stack.func_190918_g(moved);
				}
			}
		}
		return stack.func_190926_b();
	}

	public void func_184437_d(ItemStack stack) {
		for (NonNullList<ItemStack> inventory : allInventories)
			for (int i = 0; i < inventory.size(); i++)
				if (inventory.get(i) == stack) {
					inventory.set(i, ItemStack.field_190927_a);
					return;
				}
	}

	/**
	 * Removes up to count items that match, in slot order; returns how many went.
	 */
	public int func_195408_a(Predicate<ItemStack> matches, int count) {
		int removed = 0;
		// Minecraft's counts every match when count is zero or less; here that removes nothing and
		// returns 0.
		for (NonNullList<ItemStack> inventory : allInventories)
			for (int i = 0; i < inventory.size() && removed < count; i++) {
				ItemStack stack = inventory.get(i);
				if (!stack.func_190926_b() && matches.test(stack)) {
					int taken = Math.min(count - removed, stack.func_190916_E());
					stack.func_190918_g(taken);
					removed += taken;
					if (stack.func_190926_b())
						inventory.set(i, ItemStack.field_190927_a);
				}
			}
		return removed;
	}

	public void func_70429_k() {
		// Minecraft's also ticks every other stack in the inventory; this stub ticks armour only.
		for (ItemStack stack : field_70460_b)
			if (!stack.func_190926_b())
				stack.func_77973_b().onArmorTick(stack, field_70458_d.field_70170_p, field_70458_d);
	}
}
