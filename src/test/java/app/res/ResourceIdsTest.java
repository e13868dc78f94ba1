/*
 * Checks, under Robolectric, that each public field of ResourceIds holds the same int that the
 * packaged resources report for an id of that name in dzy.moper3.suduku.
 */
package app.res;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {
    @Test
    public void packagedIdsAreTheValuesOfResourceIds() throws IllegalAccessException {
        Field[] fields = ResourceIds.class.getFields();
        // Pins the field count, so adding or dropping a field fails here until this number
        // changes.
        assertEquals(215, fields.length);
        for (Field field : fields) {
            int packaged = RuntimeEnvironment.getApplication().getResources()
                    .getIdentifier(field.getName(), "id", "dzy.moper3.suduku");
            assertEquals(field.getName(), field.getInt(null), packaged);
        }
    }
}
