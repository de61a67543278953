package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.BitSet;

import org.junit.Test;

/** MultiTypeHolder over a set of flags (setFlag). */
public class MultiTypeHolderTest {

    @Test
    public void aFlagTurnedOffIsCleared() {
        BitSet flags = new BitSet();
        MultiTypeHolder holder = new MultiTypeHolder(flags, 0);
        holder.setFlag(3, true);
        assertTrue(flags.get(3));
        holder.setFlag(3, false);
        assertFalse(flags.get(3));
    }
}
