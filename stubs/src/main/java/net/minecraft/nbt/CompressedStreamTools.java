/*
 * Stand-in for part of the host (the game). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/** Reads and writes a compound tag as a compressed file. */
public class CompressedStreamTools {

    /**
     * Writes just the payload; the game's files prefix the root tag with its type byte and name.
     */
    public static void func_74795_b(CompoundNBT tag, File file) throws IOException {
        file.getParentFile().mkdirs();
        try (DataOutputStream out = new DataOutputStream(new GZIPOutputStream(new FileOutputStream(file)))) {
            tag.func_74734_a(out);
        }
    }

    public static CompoundNBT func_74797_a(File file) throws IOException {
        try (DataInputStream in = new DataInputStream(new GZIPInputStream(new FileInputStream(file)))) {
            return (CompoundNBT) read((byte) 10, in);
        }
    }

    private static INBT read(byte id, DataInput in) throws IOException {
        switch (id) {
            case 1:
                return ByteNBT.func_229670_a_(in.readByte());
            case 3:
                return IntNBT.func_229692_a_(in.readInt());
            case 8:
                return StringNBT.func_229705_a_(in.readUTF());
            // Reads a type byte per element; the game stores one element type before the count.
            case 9: {
                ListNBT list = new ListNBT();
                for (int i = in.readInt(); i > 0; i--)
                    list.add(read(in.readByte(), in));
                return list;
            }
            case 10: {
                CompoundNBT compound = new CompoundNBT();
                for (byte type = in.readByte(); type != 0; type = in.readByte()) {
                    String key = in.readUTF();
                    compound.func_218657_a(key, read(type, in));
                }
                return compound;
            }
            default:
                throw new IOException("Unknown tag type " + id);
        }
    }
}
