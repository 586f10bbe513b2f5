/*
 * Checks the byte layouts of two PIN pad records: a key record is packed, parsed back field by
 * field and repacked, and a check-value record is packed with a length byte but parsed from a
 * request that has none. Both tests also feed null and one-byte-short input to parse and expect
 * the values already held to stay unchanged.
 */
package com.zenvotec.sdk.api.pinpad;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** J7 and J8: the records that the PIN pad reads. */
@RunWith(RobolectricTestRunner.class)
public class PinpadRecordsTest {

    @Test
    public void keyInfoParamPacksTheKeyIndexesAsTwoByteValues() {
        KeyInfoParam key = new KeyInfoParam();
        key.setSrcKeyType((byte) 1);
        key.setSrcKeyIdx((short) 0x0102);
        key.setDstKeyType((byte) 2);
        key.setDstKeyIdx((short) 0x0304);
        key.setDstKeyLen(16);
        byte[] value = new byte[24];
        value[0] = 0x11;
        value[23] = 0x22;
        key.setDstKeyValue(value);

        byte[] data = key.packet();
        // The 34 bytes add up as 1 + 2 + 1 + 2 + 4 header bytes plus the 24-byte value.
        assertEquals(34, data.length);
        // Each two-byte index comes out low byte first (0x0102 becomes 02 01), and the key length
        // takes four bytes (16, 0, 0, 0).
        assertArrayEquals(new byte[]{1, 0x02, 0x01, 2, 0x04, 0x03, 16, 0, 0, 0},
                Arrays.copyOfRange(data, 0, 10));
        KeyInfoParam back = new KeyInfoParam();
        back.parse(data);
        assertEquals(1, back.getSrcKeyType());
        assertEquals(0x0102, back.getSrcKeyIdx());
        assertEquals(2, back.getDstKeyType());
        assertEquals(0x0304, back.getDstKeyIdx());
        assertEquals(16, back.getDstKeyLen());
        assertArrayEquals(value, back.getDstKeyValue());

        back.parse(null);
        // The 33-byte input is one byte short, so repacking must still give the original 34 bytes.
        back.parse(Arrays.copyOf(data, 33));
        assertArrayEquals(data, back.packet());
    }

    @Test
    public void kcvInfoParamPacksModeLengthAndBufferAndParsesModeAndBuffer() {
        byte[] buffer = new byte[128];
        buffer[0] = 0x55;
        buffer[127] = 0x66;
        KcvInfoParam kcv = new KcvInfoParam();
        kcv.setCheckMode(1);
        kcv.setCheckBuf(buffer);

        byte[] data = kcv.packet();
        assertEquals(133, data.length);
        // Byte 4 holds the buffer length, 0x80 for 128, so the whole packet is 5 + 128 = 133
        // bytes.
        assertArrayEquals(new byte[]{1, 0, 0, 0, (byte) 0x80}, Arrays.copyOfRange(data, 0, 5));
        assertArrayEquals(buffer, Arrays.copyOfRange(data, 5, 133));

        kcv.setCheckBuf(new byte[10]);
        // A 10-byte buffer changes that length byte to 0x0A.
        assertArrayEquals(new byte[]{1, 0, 0, 0, 0x0A}, Arrays.copyOfRange(kcv.packet(), 0, 5));

        // The request holds the mode in its first four bytes and the 128-byte buffer right after,
        // with no length byte, so it is 132 bytes long.
        byte[] request = new byte[132];
        request[0] = 2;
        System.arraycopy(buffer, 0, request, 4, 128);
        KcvInfoParam parsed = new KcvInfoParam();
        parsed.parse(request);
        assertEquals(2, parsed.getCheckMode());
        assertArrayEquals(buffer, parsed.getCheckBuf());

        parsed.parse(null);
        // 131 bytes is one short of a full request, so the mode and buffer parsed earlier must
        // remain.
        parsed.parse(new byte[131]);
        assertEquals(2, parsed.getCheckMode());
        assertArrayEquals(buffer, parsed.getCheckBuf());
    }
}
