/*
 * Reads the generated resource ids through reflection. It pins two ids to fixed values. It then
 * requires every field of each nested class of R to have top byte 0x7f and the same third byte as
 * the other fields in its class. No id may repeat across classes.
 */
package pl.galrovio.nexacity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void readsIdsByTypeAndName() {
    assertEquals(0x7f12001d, R.string.app_name);
    assertEquals(0x7f13000d, R.style.AppTheme);
  }

  @Test
  public void idsLieInOnePackageOneTypePerClassAndNeverRepeat() throws Exception {
    Set<Integer> seen = new HashSet<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      Integer typeByte = null;
      for (Field field : type.getDeclaredFields()) {
        String name = type.getSimpleName() + "." + field.getName();
        int id = field.getInt(null);
        assertEquals(name, 0x7f, id >>> 24);
        // The first field of each class sets the expected byte for the rest of that class; for
        // example, 0x7f12001d gives 0x12.
        if (typeByte == null) {
          typeByte = (id >>> 16) & 0xff;
        }
        assertEquals(name, (int) typeByte, (id >>> 16) & 0xff);
        assertTrue(name + " repeats", seen.add(id));
      }
    }
  }
}
