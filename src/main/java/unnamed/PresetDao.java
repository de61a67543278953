package unnamed;

import java.util.List;

/** Table of the recently applied text style presets (newest first). */
public interface PresetDao {
    List<PresetRecord> getAll();

    void delete(PresetRecord record);
}
