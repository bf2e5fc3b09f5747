/*
 * Stand-in for part of the host (Forge's ForgeConfigSpec), not the host itself: a list of
 * defined values read from and written to a TOML file by night-config, for the launcher in
 * package standin.
 */
package net.minecraftforge.common;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.ParsingException;
import com.electronwill.nightconfig.toml.TomlFormat;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Loading reads the file, or makes it with the defaults and comments when it is missing; a value
 * that is missing, of the wrong type or out of its range is put back to its default and the file
 * is rewritten. Before loading every value answers its default.
 */
public class ForgeConfigSpec {

    private static final Logger LOGGER = LogManager.getLogger("ForgeConfigSpec");

    private final List<ConfigValue<?>> values;
    /** Comments of sections (pushed paths), keyed by the dotted path. */
    private final Map<List<String>, String> sectionComments;
    private CommentedFileConfig config;

    private ForgeConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> sectionComments) {
        this.values = values;
        this.sectionComments = sectionComments;
    }

    /** Stand-in hook: true once the file was read. */
    public boolean isLoaded() {
        return config != null;
    }

    /** Stand-in hook: reads the file (made or corrected as needed) and keeps it for set and save. */
    public synchronized void load(Path file) {
        try {
            Files.createDirectories(file.toAbsolutePath().getParent());
        } catch (IOException e) {
            throw new RuntimeException("Cannot make the config directory for " + file, e);
        }
        boolean existed = Files.exists(file);
        CommentedFileConfig cfg = CommentedFileConfig.builder(file, TomlFormat.instance())
                .preserveInsertionOrder().sync().build();
        boolean changed = !existed;
        if (existed) {
            try {
                cfg.load();
            } catch (ParsingException e) {
                LOGGER.warn("Config file {} cannot be read ({}); it is made again with the defaults", file, e.getMessage());
                cfg.clear();
                changed = true;
            }
        }
        changed |= correct(cfg);
        config = cfg;
        if (changed) {
            if (existed)
                LOGGER.warn("Config file {} had missing or invalid values; they were set back to their defaults", file);
            cfg.save();
        }
        LOGGER.debug("Loaded config file {}", file);
    }

    /** Stand-in hook: writes the values to the file, when it was loaded. */
    public synchronized void save() {
        if (config != null)
            config.save();
    }

    /**
     * Puts back the default of every missing or invalid value, drops entries the spec does not
     * know and sets the comments, then lays the values out again in the order they were defined.
     * True when anything had to change.
     */
    private boolean correct(CommentedConfig cfg) {
        boolean changed = countValues(cfg) != values.size();
        List<Object> kept = new ArrayList<>();
        for (ConfigValue<?> v : values) {
            Object raw = lookUp(cfg, v.path);
            Object good = v.accept(raw);
            if (good == null) {
                if (raw != null)
                    LOGGER.warn("Config value {} = {} is not valid; set back to its default {}", v.dotted(), raw, v.defaultValue);
                good = v.defaultValue;
                changed = true;
            }
            kept.add(good);
            if (!Objects.equals(commentAt(cfg, v.path), v.fullComment()))
                changed = true;
        }
        for (Map.Entry<List<String>, String> e : sectionComments.entrySet()) {
            if (!Objects.equals(commentAt(cfg, e.getKey()), e.getValue()))
                changed = true;
        }
        cfg.clear();
        for (int i = 0; i < values.size(); i++) {
            ConfigValue<?> v = values.get(i);
            cfg.set(v.path, kept.get(i));
            if (v.fullComment() != null)
                cfg.setComment(v.path, v.fullComment());
        }
        for (Map.Entry<List<String>, String> e : sectionComments.entrySet()) {
            if (cfg.get(e.getKey()) instanceof Config)
                cfg.setComment(e.getKey(), e.getValue());
        }
        return changed;
    }

    /** The value at the path, or null when it or a section on the way is missing or not a section. */
    private static Object lookUp(Config cfg, List<String> path) {
        Object current = cfg;
        for (String key : path) {
            if (!(current instanceof Config))
                return null;
            current = ((Config) current).valueMap().get(key);
        }
        return current;
    }

    private static String commentAt(CommentedConfig cfg, List<String> path) {
        Object parent = lookUp(cfg, path.subList(0, path.size() - 1));
        if (!(parent instanceof CommentedConfig))
            return null;
        return ((CommentedConfig) parent).getComment(Collections.singletonList(path.get(path.size() - 1)));
    }

    /** How many plain values (not sections) the config holds, at any depth. */
    private static int countValues(Config cfg) {
        int n = 0;
        for (Object o : cfg.valueMap().values())
            n += o instanceof Config ? countValues((Config) o) : 1;
        return n;
    }

    public static class Builder {

        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> sectionComments = new LinkedHashMap<>();
        private final List<String> stack = new ArrayList<>();
        private String comment;

        /** The comment of the next define or push. */
        public Builder comment(String text) {
            comment = comment == null ? text : comment + "\n" + text;
            return this;
        }

        public Builder push(String path) {
            stack.addAll(split(path));
            if (comment != null) {
                sectionComments.put(Collections.unmodifiableList(new ArrayList<>(stack)), comment);
                comment = null;
            }
            return this;
        }

        public Builder pop() {
            if (stack.isEmpty())
                throw new IllegalStateException("pop without push");
            stack.remove(stack.size() - 1);
            return this;
        }

        public <T> ConfigValue<T> define(String path, T defaultValue) {
            return add(new ConfigValue<>(fullPath(path), defaultValue, takeComment()));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(fullPath(path), defaultValue, takeComment(), min, max));
        }

        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
            T o = consumer.apply(this);
            return Pair.of(o, build());
        }

        /** Stand-in: makes the spec of every value defined so far. */
        public ForgeConfigSpec build() {
            ForgeConfigSpec spec = new ForgeConfigSpec(new ArrayList<>(values), new LinkedHashMap<>(sectionComments));
            for (ConfigValue<?> v : values)
                v.spec = spec;
            return spec;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }

        private String takeComment() {
            String c = comment;
            comment = null;
            return c;
        }

        private List<String> fullPath(String dotted) {
            List<String> p = new ArrayList<>(stack);
            p.addAll(split(dotted));
            return Collections.unmodifiableList(p);
        }

        private static List<String> split(String dotted) {
            return Arrays.asList(dotted.split("\\."));
        }
    }

    public static class ConfigValue<T> {

        final List<String> path;
        final T defaultValue;
        final String comment;
        ForgeConfigSpec spec;

        ConfigValue(List<String> path, T defaultValue, String comment) {
            this.path = path;
            this.defaultValue = Objects.requireNonNull(defaultValue, "default");
            this.comment = comment;
        }

        /** The value from the file once loaded, the default before. */
        @SuppressWarnings("unchecked")
        public T get() {
            ForgeConfigSpec s = spec;
            if (s == null || s.config == null)
                return defaultValue;
            synchronized (s) {
                Object raw = s.config.get(path);
                Object good = accept(raw);
                return good == null ? defaultValue : (T) good;
            }
        }

        /** Changes the value and saves the file. */
        public void set(T value) {
            ForgeConfigSpec s = spec;
            if (s == null || s.config == null)
                throw new IllegalStateException("Config value " + dotted() + " set before its config was loaded");
            synchronized (s) {
                s.config.set(path, value);
                s.save();
            }
        }

        String dotted() {
            return String.join(".", path);
        }

        String fullComment() {
            return comment;
        }

        /**
         * The value as this spec holds it, or null when it is missing or of the wrong type. A whole
         * number read as another number type is given as the default's type.
         */
        Object accept(Object raw) {
            if (raw == null)
                return null;
            Class<?> type = defaultValue.getClass();
            if (type.isInstance(raw))
                return raw;
            if (raw instanceof Number && isWhole((Number) raw)) {
                long l = ((Number) raw).longValue();
                if (type == Integer.class && l >= Integer.MIN_VALUE && l <= Integer.MAX_VALUE)
                    return (int) l;
                if (type == Long.class)
                    return l;
            }
            if (raw instanceof Number && type == Double.class)
                return ((Number) raw).doubleValue();
            return null;
        }

        private static boolean isWhole(Number n) {
            return n instanceof Integer || n instanceof Long || n instanceof Short || n instanceof Byte;
        }
    }

    public static class IntValue extends ConfigValue<Integer> {

        private final int min;
        private final int max;

        IntValue(List<String> path, int defaultValue, String comment, int min, int max) {
            super(path, defaultValue, comment);
            this.min = min;
            this.max = max;
        }

        @Override
        Object accept(Object raw) {
            Object v = super.accept(raw);
            if (v == null)
                return null;
            int i = (Integer) v;
            return i < min || i > max ? null : v;
        }

        @Override
        String fullComment() {
            String range = "Range: " + min + " ~ " + max;
            return comment == null ? range : comment + "\n" + range;
        }
    }
}
