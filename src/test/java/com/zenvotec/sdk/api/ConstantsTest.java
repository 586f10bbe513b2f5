/*
 * Scans ErrorCode and ServiceID by reflection and fails when two public int constants share a
 * value, naming the repeat. The two package-name query codes are String constants, which the scan
 * skips, so their exact text is checked instead.
 */
package com.zenvotec.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zenvotec.sdk.api.constant.ServiceID;
import com.zenvotec.sdk.api.error.ErrorCode;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/** J14: each return code and module ID tells one thing apart. */
public class ConstantsTest {

    @Test
    public void noTwoCodesOrModuleIdsShareAValue() throws IllegalAccessException {
        assertIntsUnique(ErrorCode.class);
        assertIntsUnique(ServiceID.class);
        assertEquals("-100186118001", ErrorCode.INTER_INTERFACE_QUERY_AID_PACKAGENAMEISNULL_ERROR);
        assertEquals("-100186118101", ErrorCode.INTER_INTERFACE_QUERY_CAPK_PACKAGENAMEISNULL_ERROR);
    }

    private static void assertIntsUnique(Class<?> type) throws IllegalAccessException {
        Map<Integer, String> seen = new HashMap<>();
        for (Field field : type.getFields()) {
            if (field.getType() == int.class) {
                // Map.put returns the name already stored under that value, so anything but null
                // means a repeat; the message names the later field.
                assertNull(field.getName() + " repeats", seen.put(field.getInt(null), field.getName()));
            }
        }
    }
}
