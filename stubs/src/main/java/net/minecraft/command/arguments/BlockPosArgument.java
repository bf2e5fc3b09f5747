/*
 * Stand-in for part of the host (the game's command system, net.minecraft.command).
 * Not the game itself: a small plain version written from the mod's calls.
 */
package net.minecraft.command.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.command.CommandSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

/**
 * Three words x y z, each a whole number, ~ (the source's own coordinate) or ~N (N more than it).
 * The source's coordinate is the floor of its position.
 */
public class BlockPosArgument implements ArgumentType<BlockPosArgument.Coordinates> {

    private BlockPosArgument() {
    }

    public static BlockPosArgument func_197276_a() {
        return new BlockPosArgument();
    }

    /** The block position the argument names, seen from the source. */
    public static BlockPos func_197274_b(CommandContext<CommandSource> context, String name) {
        return context.getArgument(name, Coordinates.class).resolve(context.getSource());
    }

    @Override
    public Coordinates parse(StringReader reader) throws CommandSyntaxException {
        int[] values = new int[3];
        boolean[] relative = new boolean[3];
        for (int i = 0; i < 3; i++) {
            if (i > 0) {
                if (!reader.canRead() || reader.peek() != ' ') {
                    throw reader.error("A position needs three coordinates");
                }
                reader.skip();
            }
            int start = reader.getCursor();
            String word = reader.readWord();
            relative[i] = word.startsWith("~");
            String number = relative[i] ? word.substring(1) : word;
            try {
                values[i] = relative[i] && number.isEmpty() ? 0 : Integer.parseInt(number);
            } catch (NumberFormatException e) {
                reader.setCursor(start);
                throw reader.error(word.isEmpty() ? "Expected a coordinate (a whole number, ~ or ~N)"
                        : "Expected a coordinate (a whole number, ~ or ~N), found '" + word + "'");
            }
        }
        return new Coordinates(values, relative);
    }

    /** The three typed coordinates, each absolute or relative to the source. */
    public static final class Coordinates {
        private final int[] values;
        private final boolean[] relative;

        Coordinates(int[] values, boolean[] relative) {
            this.values = values;
            this.relative = relative;
        }

        public BlockPos resolve(CommandSource source) {
            Vec3d pos = source.getPos();
            return new BlockPos(coordinate(0, pos.field_72450_a), coordinate(1, pos.field_72448_b),
                    coordinate(2, pos.field_72449_c));
        }

        private int coordinate(int axis, double own) {
            return relative[axis] ? (int) Math.floor(own) + values[axis] : values[axis];
        }
    }
}
