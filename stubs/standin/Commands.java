// Stand-in host's commands (not the real game): each typed command does what the game's command or the player's key does.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

final class Commands {
    private Commands() {
    }

    static void run(String[] a) {
        switch (a[0]) {
            case "summon" -> summon(a);
            case "give" -> give(a);
            case "effect" -> effect(a);
            case "damage" -> damage(a);
            case "kill" -> {
                Entity e = target(a[1]);
                e.m_6074_();
                Log.say((e.m_6084_() ? "Survived: " : "Killed ") + name(e));
            }
            case "setblock" -> setblock(a);
            case "tp" -> {
                Host.player.m_7678_(d(a[1]), d(a[2]), d(a[3]), a.length > 5 ? (float) d(a[4]) : Host.player.m_146908_(),
                        a.length > 5 ? (float) d(a[5]) : Host.player.m_146909_());
                Log.say("Teleported to " + pos(Host.player));
            }
            case "gamemode" -> {
                // Any word but creative counts as survival, unknown ones included, and just two
                // ability flags change, where the game's gamemode rejects unknown modes and also
                // has adventure and spectator.
                boolean creative = a[1].equals("creative");
                Host.player.m_150110_().f_35937_ = creative;
                Host.player.m_150110_().f_35934_ = creative;
                Log.say("Game mode set to " + a[1]);
            }
            case "time" -> {
                // The third word is taken whatever the second says, so time add 100 sets the time
                // to 100 where the game would add 100.
                Host.level.m_8615_(Long.parseLong(a[2]));
                Log.say("Set the time to " + a[2]);
            }
            case "tick" -> {
                int n = a.length > 1 ? Integer.parseInt(a[1]) : 1;
                for (int i = 0; i < n; i++) {
                    Host.server.m_5705_();
                }
                Log.say("Ticked " + n);
            }
            case "hold" -> {
                Host.player.m_150109_().f_35977_ = Integer.parseInt(a[1]);
                Log.say("Holding slot " + a[1] + ": " + stack(Host.player.m_21205_()));
            }
            case "offhand" -> {
                ItemStack main = Host.player.m_21205_();
                Host.player.m_21008_(InteractionHand.MAIN_HAND, Host.player.m_21206_());
                Host.player.m_21008_(InteractionHand.OFF_HAND, main);
                Log.say("Swapped hands: off hand " + stack(main));
            }
            case "sneak" -> {
                Host.player.m_20260_(a[1].equals("on"));
                Log.say("Sneaking " + a[1]);
            }
            case "sprint" -> {
                Host.player.m_6858_(a[1].equals("on"));
                Log.say("Sprinting " + a[1]);
            }
            case "use" -> use(a);
            case "attack" -> {
                Entity e = target(a[1]);
                Host.player.f_20922_ = 1000;
                Host.player.m_5706_(e);
                Log.say("Attacked " + name(e));
            }
            case "break" -> breakBlock(new BlockPos(i(a[1]), i(a[2]), i(a[3])));
            case "dispense" -> dispense(a);
            case "list" -> list();
            case "inv" -> inv();
            case "data" -> Log.say(name(target(a[1])) + " " + target(a[1]).m_20240_(new CompoundTag()));
            case "render" -> Render.frame();
            default -> Log.say("Unknown command: " + a[0]);
        }
    }

    private static void summon(String[] a) {
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(a[1]));
        if (type == null) {
            throw new IllegalArgumentException("Unknown entity: " + a[1]);
        }
        // A player comes as one joins with saved data; the game makes no player by its type.
        Entity e = type == EntityType.f_20532_ ? new ServerPlayer(Host.server, Host.level) : type.m_20615_(Host.level);
        Player p = Host.player;
        // With a tag the entity is loaded from it, then keeps the position given, as the game's summon.
        CompoundTag tag = a.length > 5 ? TextNbt.read(String.join(" ", Arrays.copyOfRange(a, 5, a.length))) : null;
        if (tag != null) {
            e.m_20258_(tag);
        }
        e.m_7678_(a.length > 4 ? d(a[2]) : p.m_20185_(), a.length > 4 ? d(a[3]) : p.m_20186_(), a.length > 4 ? d(a[4]) : p.m_20189_(),
                e.m_146908_(), e.m_146909_());
        if (e instanceof Mob mob && tag == null) {
            mob.m_6518_(Host.level, Host.level.m_6436_(e.m_20183_()), MobSpawnType.COMMAND, null, null);
        }
        Host.level.m_7967_(e);
        Log.say("Summoned " + name(e));
    }

    /** give id[{tag}] [count] */
    private static void give(String[] a) {
        String line = String.join(" ", Arrays.copyOfRange(a, 1, a.length));
        int open = line.indexOf('{');
        int close = line.lastIndexOf('}') + 1;
        String id = open < 0 ? a[1] : line.substring(0, open);
        String count = open < 0 ? line.substring(id.length()).trim() : line.substring(close).trim();
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
        if (item == null) {
            throw new IllegalArgumentException("Unknown item: " + id);
        }
        ItemStack s = new ItemStack(item, count.isEmpty() ? 1 : Integer.parseInt(count));
        if (open >= 0) {
            s.m_41751_(TextNbt.read(line.substring(open, close)));
        }
        String what = stack(s);
        Host.player.m_150109_().m_36054_(s);
        Log.say("Gave " + what);
    }

    private static void effect(String[] a) {
        LivingEntity e = living(a[1]);
        MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(a[2]));
        if (effect == null) {
            throw new IllegalArgumentException("Unknown effect: " + a[2]);
        }
        // Seconds are required here and become ticks at 20 a second (5 gives 100), where the
        // game's effect give defaults to 30 seconds when they are left out.
        e.m_7292_(new MobEffectInstance(effect, Integer.parseInt(a[3]) * 20, a.length > 4 ? Integer.parseInt(a[4]) : 0));
        Log.say("Applied " + a[2] + " to " + name(e));
    }

    private static void damage(String[] a) {
        LivingEntity e = living(a[1]);
        DamageSource source = DamageSource.f_19318_;
        if (a.length > 4 && a[3].equals("by")) {
            Entity by = target(a[4]);
            source = by instanceof Player p ? DamageSource.m_19344_(p) : DamageSource.m_19370_((LivingEntity) by);
        }
        boolean hurt = e.m_6469_(source, Float.parseFloat(a[2]));
        Log.say((hurt ? "Damaged " : "Not damaged: ") + name(e) + ", health " + e.m_21223_());
    }

    private static void setblock(String[] a) {
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(a[4]));
        if (block == null) {
            throw new IllegalArgumentException("Unknown block: " + a[4]);
        }
        BlockPos pos = new BlockPos(i(a[1]), i(a[2]), i(a[3]));
        // Only the block's default state is placed, with no properties or block data read from the
        // command as the game's setblock allows.
        Host.level.m_7731_(pos, block.m_49966_(), 3);
        Log.say("Placed " + Host.level.m_8055_(pos) + " at " + a[1] + " " + a[2] + " " + a[3]);
    }

    /**
     * Right-click: on an entity or a block (facing it), then, when that passes, the held item's use in the air;
     * the off hand is tried when the main hand passes.
     */
    private static void use(String[] a) {
        Player p = Host.player;
        if (a.length > 1) {
            p.m_7618_(EntityAnchorArgument.Anchor.EYES, a.length == 2 ? target(a[1]).m_146892_()
                    : Vec3.m_82512_(new BlockPos(i(a[1]), i(a[2]), i(a[3]))));
        }
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack held = p.m_21120_(hand);
            InteractionResult result = InteractionResult.PASS;
            if (a.length == 2) {
                Entity e = target(a[1]);
                result = e.m_6096_(p, hand);
                if (!result.m_19077_() && e instanceof LivingEntity living) {
                    result = held.m_41647_(p, living, hand);
                }
            } else if (a.length == 4) {
                BlockPos pos = new BlockPos(i(a[1]), i(a[2]), i(a[3]));
                // The hit is always the block's centre on its top face, whatever side the player
                // faces, unlike the game, which uses the spot and face looked at.
                BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false);
                // Sneaking with something in hand skips the block's own use, as in the game.
                boolean skipBlock = p.m_6047_() && !(p.m_21205_().m_41619_() && p.m_21206_().m_41619_());
                result = skipBlock ? InteractionResult.PASS : Host.level.m_8055_(pos).m_60664_(Host.level, p, hand, hit);
                if (!result.m_19077_() && !held.m_41619_() && !p.m_36335_().m_41519_(held.m_41720_())) {
                    result = held.m_41661_(new UseOnContext(p, hand, hit));
                }
            }
            if (!result.m_19077_() && !held.m_41619_() && !p.m_36335_().m_41519_(held.m_41720_())) {
                InteractionResultHolder<ItemStack> used = held.m_41682_(Host.level, p, hand);
                result = used.m_19089_();
                p.m_21008_(hand, used.m_19095_());
                if (p.m_6117_()) {
                    finishUsing(p);
                }
            }
            if (result.m_19077_()) {
                Log.say("Used " + (hand == InteractionHand.MAIN_HAND ? "main hand" : "off hand") + ": " + result);
                return;
            }
        }
        Log.say("Nothing happened");
    }

    /** Eating and drinking through to the end: the world ticks until the use is done. */
    private static void finishUsing(Player p) {
        for (int i = 0; i < 72000 && p.m_6117_(); i++) {
            Host.server.m_5705_();
        }
    }

    private static void breakBlock(BlockPos pos) {
        Player p = Host.player;
        BlockState state = Host.level.m_8055_(pos);
        ItemStack tool = p.m_21205_();
        String at = pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_();
        if (!tool.m_41720_().m_6777_(state, Host.level, pos, p)) {
            Log.say("Did not break " + state + " at " + at);
            return;
        }
        // Drops and experience only with the right tool for blocks that need one.
        boolean harvest = p.m_36298_(state);
        // Survival digging: each tick adds the held item's speed / the block's strength / (30 with a harvesting tool, else 100).
        float t = p.m_7500_() ? 0 : state.m_60800_(Host.level, pos) * (harvest ? 30 : 100) / tool.m_41720_().m_8102_(tool, state);
        int ticks = t > 1 ? (int) Math.ceil(t) : 0;
        for (int i = 0; i < ticks; i++) {
            Host.server.m_5705_();
        }
        state.m_60734_().m_5707_(Host.level, pos, state, p);
        Host.level.m_7471_(pos, false);
        tool.m_41686_(Host.level, state, pos, p);
        if (!p.m_7500_() && harvest) {
            state.m_60734_().m_6240_(Host.level, p, pos, state, null, tool);
        }
        Log.say("Broke " + state + " at " + at + " in " + ticks + " ticks");
    }

    private static void dispense(String[] a) {
        BlockPos pos = new BlockPos(i(a[1]), i(a[2]), i(a[3]));
        Direction facing = Direction.valueOf(a[4].toUpperCase(Locale.ROOT));
        ItemStack held = Host.player.m_21205_();
        // The stack comes from the player's main hand and what is left goes back there, not from a
        // dispenser's own slots as in the game.
        ItemStack left = net.minecraft.world.level.block.DispenserBlock.dispense(Host.level, pos, facing, held);
        Host.player.m_21008_(InteractionHand.MAIN_HAND, left);
        Log.say("Dispensed from " + a[1] + " " + a[2] + " " + a[3] + " facing " + a[4]);
    }

    private static void list() {
        for (Entity e : new ArrayList<>(Host.level.m_142646_().m_142273_())) {
            StringBuilder line = new StringBuilder(name(e)).append(" at ").append(pos(e));
            if (e instanceof LivingEntity living) {
                line.append(" health ").append(living.m_21223_()).append('/').append(living.m_21233_());
                for (MobEffectInstance effect : living.m_21220_()) {
                    line.append(" effect ").append(ForgeRegistries.MOB_EFFECTS.getKey(effect.m_19544_()))
                            .append(' ').append(effect.m_19564_()).append(' ').append(effect.m_19557_());
                }
            }
            if (e instanceof Mob mob && mob.m_5448_() != null) {
                line.append(" target ").append(name(mob.m_5448_()));
            }
            Log.say(line.toString());
        }
    }

    private static void inv() {
        Player p = Host.player;
        // The main slots; the off hand and armour are listed below.
        for (int slot = 0; slot < p.m_150109_().f_35974_.size(); slot++) {
            ItemStack s = p.m_150109_().m_8020_(slot);
            if (!s.m_41619_()) {
                Log.say("slot " + slot + (slot == p.m_150109_().f_35977_ ? " (held)" : "") + ": " + describe(s));
            }
        }
        Log.say("off hand: " + describe(p.m_21206_()));
        for (EquipmentSlot slot : new EquipmentSlot[]{EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET}) {
            Log.say(slot.name().toLowerCase(Locale.ROOT) + ": " + describe(p.m_6844_(slot)));
        }
        Log.say("food " + p.m_36324_().m_38702_() + " saturation " + p.m_36324_().m_38722_());
    }

    /** A stack with its durability and tooltip lines. */
    private static String describe(ItemStack s) {
        if (s.m_41619_()) {
            return "empty";
        }
        StringBuilder out = new StringBuilder(stack(s));
        if (s.m_41763_()) {
            out.append(" durability ").append(s.m_41776_() - s.m_41773_()).append('/').append(s.m_41776_());
        }
        List<Component> tooltip = new ArrayList<>();
        s.m_41720_().m_7373_(s, Host.level, tooltip, TooltipFlag.Default.NORMAL);
        for (Component line : tooltip) {
            out.append(" | ").append(line.getString());
        }
        return out.toString();
    }

    static String stack(ItemStack s) {
        return s.m_41619_() ? "empty" : s.m_41613_() + " " + ForgeRegistries.ITEMS.getKey(s.m_41720_());
    }

    static String name(Entity e) {
        return "#" + e.m_19879_() + " " + ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_());
    }

    private static String pos(Entity e) {
        return String.format(Locale.ROOT, "%.2f %.2f %.2f", e.m_20185_(), e.m_20186_(), e.m_20189_());
    }

    static Entity target(String t) {
        if (t.equals("@p")) {
            return Host.player;
        }
        int id = Integer.parseInt(t.replace("#", ""));
        Entity e = Host.level.m_6815_(id);
        if (e == null) {
            throw new IllegalArgumentException("No entity #" + id);
        }
        return e;
    }

    private static LivingEntity living(String t) {
        if (target(t) instanceof LivingEntity living) {
            return living;
        }
        throw new IllegalArgumentException("Not a living entity: " + t);
    }

    private static double d(String s) {
        return Double.parseDouble(s);
    }

    private static int i(String s) {
        return Integer.parseInt(s);
    }
}
