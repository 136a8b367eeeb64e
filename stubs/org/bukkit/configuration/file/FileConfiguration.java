// Stand-in for the Bukkit API: a plug-in's config.yml, read with snakeyaml.
package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    private final Map<String, Object> values;

    public FileConfiguration(InputStream in) throws IOException {
        try {
            values = new Yaml().load(in);
        } finally {
            in.close();
        }
    }

    /**
     * Top-level keys only; Bukkit also follows dotted paths into sections.
     */
    public String getString(String path) {
        Object value = values.get(path);
        return value == null ? null : value.toString();
    }
}
