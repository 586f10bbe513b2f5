/*
 * Checks the fixed-size byte records the payment kernels read. Each record kind is packed with a
 * few fields set, its length and those fields at known offsets are compared with the little-endian
 * layout, and the bytes are parsed into a new object. Each kind also parses a position-dependent
 * pattern and must pack it back byte for byte, which exposes any field at a wrong offset or width.
 * Shared checks show that null or short input to parse changes nothing, and that PayPassOutParam
 * keeps bytes beyond its fixed size as the torn record.
 */
package com.zenvotec.sdk.api.emv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

/** J1-J6: the fixed records that the EMV, PayPass, PayWave and qPBOC kernels read. */
@RunWith(RobolectricTestRunner.class)
public class EmvRecordsTest {

    /** A record kind: how to make one, parse into it and pack it, and its fixed size. */
    static final class Record<T> {
        /**
         * Method references bind each record class's constructor, parse and packet, so the generic
         * checks below run unchanged over all ten kinds.
         */
        final Supplier<T> make;
        final BiConsumer<T, byte[]> parse;
        final Function<T, byte[]> packet;
        final int size;

        Record(Supplier<T> make, BiConsumer<T, byte[]> parse, Function<T, byte[]> packet, int size) {
            this.make = make;
            this.parse = parse;
            this.packet = packet;
            this.size = size;
        }

        /** A fresh record parsed from {@link #pattern}; packing it must give the same bytes back. */
        T parsePattern() {
            T record = make.get();
            parse.accept(record, pattern(size));
            // Packing must give back every byte, so a byte that parse skips or packet leaves zero
            // fails here.
            assertArrayEquals(pattern(size), packet.apply(record));
            return record;
        }
    }

    static final Record<EmvAppList> EMV_APP =
            new Record<>(EmvAppList::new, EmvAppList::parse, EmvAppList::packet, EmvAppList.TOTAL_SIZE);
    static final Record<EmvTermParam> EMV_TERM =
            new Record<>(EmvTermParam::new, EmvTermParam::parse, EmvTermParam::packet, EmvTermParam.TOTAL_SIZE);
    static final Record<PayPassAppList> PAYPASS_APP =
            new Record<>(PayPassAppList::new, PayPassAppList::parse, PayPassAppList::packet, PayPassAppList.TOTAL_SIZE);
    static final Record<PayPassTermParam> PAYPASS_TERM =
            new Record<>(PayPassTermParam::new, PayPassTermParam::parse, PayPassTermParam::packet, PayPassTermParam.TOTAL_SIZE);
    static final Record<PayPassOutParam> PAYPASS_OUT =
            new Record<>(PayPassOutParam::new, PayPassOutParam::parse, PayPassOutParam::packet, PayPassOutParam.TOTAL_SIZE);
    static final Record<PayWaveAppList> PAYWAVE_APP =
            new Record<>(PayWaveAppList::new, PayWaveAppList::parse, PayWaveAppList::packet, PayWaveAppList.TOTAL_SIZE);
    static final Record<PayWaveTermParam> PAYWAVE_TERM =
            new Record<>(PayWaveTermParam::new, PayWaveTermParam::parse, PayWaveTermParam::packet, PayWaveTermParam.TOTAL_SIZE);
    static final Record<QpbocAppList> QPBOC_APP =
            new Record<>(QpbocAppList::new, QpbocAppList::parse, QpbocAppList::packet, QpbocAppList.TOTAL_SIZE);
    static final Record<QpbocTermParam> QPBOC_TERM =
            new Record<>(QpbocTermParam::new, QpbocTermParam::parse, QpbocTermParam::packet, QpbocTermParam.TOTAL_SIZE);
    static final Record<CommonPPSEStatus> PPSE =
            new Record<>(CommonPPSEStatus::new, CommonPPSEStatus::parse, CommonPPSEStatus::packet, CommonPPSEStatus.TOTAL_SIZE);

    /** size bytes that differ from their neighbours, so a field read at the wrong offset shows. */
    static byte[] pattern(int size) {
        byte[] data = new byte[size];
        for (int i = 0; i < size; i++) {
            // Byte i is the low byte of i*7+1: 1, 8, 15, 22 and so on; neighbours always differ,
            // and as 7 and 256 share no factor the sequence repeats only after 256 bytes.
            data[i] = (byte) (i * 7 + 1);
        }
        return data;
    }

    /** The 4 bytes at offset as the kernel reads them: low byte first. */
    static int littleEndian(byte[] data, int offset) {
        // Bytes 04 03 02 01 give 0x01020304; the shift by 24 carries the sign bit, so a field
        // holding -2 reads back as -2.
        return (data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8
                | (data[offset + 2] & 0xFF) << 16 | (data[offset + 3] & 0xFF) << 24;
    }

    static byte[] bytes(int size, int... head) {
        byte[] data = new byte[size];
        for (int i = 0; i < head.length; i++) {
            // Zero-filled array with the given values at its start, each cut to its low byte, so
            // 0xA0 becomes (byte) 0xA0.
            data[i] = (byte) head[i];
        }
        return data;
    }

    @Test
    public void emvAppListPacksAndParsesTheAidRecord() {
        EmvAppList app = new EmvAppList();
        app.setAid(bytes(16, 0xA0, 0x00, 0x00, 0x00, 0x03, 0x10, 0x10));
        app.setAidLen((byte) 7);
        app.setFloorLimit(0x01020304L);
        app.setTacDenial(bytes(6, 0x00, 0x10, 0x00, 0x00, 0x00, 0x00));
        app.setCvmLimit(50000);

        byte[] data = app.packet();
        assertEquals(448, data.length);
        // The floor limit 0x01020304 sits at offsets 20 to 23, low byte first.
        assertArrayEquals(new byte[]{4, 3, 2, 1}, Arrays.copyOfRange(data, 20, 24));
        EmvAppList back = new EmvAppList();
        back.parse(data);
        assertArrayEquals(app.getAid(), back.getAid());
        assertEquals(7, back.getAidLen());
        assertEquals(0x01020304L, back.getFloorLimit());
        assertArrayEquals(app.getTacDenial(), back.getTacDenial());
        assertEquals(50000, back.getCvmLimit());

        byte[] all = pattern(448);
        EmvAppList parsed = EMV_APP.parsePattern();
        // termFloorLimit is the 4 bytes from offset 316, whose pattern byte is 316*7+1 = 2213, low
        // byte 0xA5.
        assertEquals(littleEndian(all, 316), parsed.getTermFloorLimit());
        // reserved1q is the single byte at 335.
        assertEquals(all[335], parsed.getReserved1q());
    }

    @Test
    public void emvTermParamPacksAndParsesTheTerminalRecord() {
        EmvTermParam term = new EmvTermParam();
        term.setCapability(bytes(3, 0xE0, 0xF8, 0xC8));
        term.setTtq(bytes(4, 0x26, 0x00, 0x00, 0x80));
        term.setNotSupportCVM((byte) 1);

        byte[] data = term.packet();
        assertEquals(148, data.length);
        // The TTQ fills offsets 16 to 19 and notSupportCVM is byte 22.
        assertArrayEquals(bytes(4, 0x26, 0x00, 0x00, 0x80), Arrays.copyOfRange(data, 16, 20));
        assertEquals(1, data[22]);
        EmvTermParam back = new EmvTermParam();
        back.parse(data);
        assertArrayEquals(term.getCapability(), back.getCapability());
        assertArrayEquals(term.getTtq(), back.getTtq());
        assertEquals(1, back.getNotSupportCVM());

        EMV_TERM.parsePattern();
    }

    @Test
    public void payPassRecordsPackAndParse() {
        PayPassAppList app = new PayPassAppList();
        app.setAid(bytes(16, 0xA0, 0x00, 0x00, 0x00, 0x04, 0x10, 0x10));
        app.setAidLen((byte) 7);
        app.setCvmLimit(0x00030D40L);
        byte[] data = app.packet();
        assertEquals(326, data.length);
        // cvmLimit is the 4 bytes at 44; 0x00030D40 is 200000.
        assertEquals(0x00030D40, littleEndian(data, 44));
        PayPassAppList appBack = new PayPassAppList();
        appBack.parse(data);
        assertArrayEquals(app.getAid(), appBack.getAid());
        assertEquals(0x00030D40L, appBack.getCvmLimit());

        PayPassTermParam term = new PayPassTermParam();
        term.setAccountType((byte) 0x20);
        term.setBalanceAG(bytes(6, 0, 0, 0, 1, 0, 0));
        byte[] termData = term.packet();
        assertEquals(165, termData.length);
        // accountType is byte 48 of the 165-byte terminal record.
        assertEquals(0x20, termData[48]);
        PayPassTermParam termBack = new PayPassTermParam();
        termBack.parse(termData);
        assertArrayEquals(term.getBalanceAG(), termBack.getBalanceAG());

        PayPassOutParam out = new PayPassOutParam();
        out.setD2CardTrack2DataLen(9);
        out.setDsSummaryStatus((byte) 0x80);
        byte[] outData = out.packet();
        assertEquals(152, outData.length);
        // The 4-byte length sits at 109, so numbers in this layout are not aligned to 4.
        assertEquals(9, littleEndian(outData, 109));
        PayPassOutParam outBack = new PayPassOutParam();
        outBack.parse(outData);
        assertEquals(9, outBack.getD2CardTrack2DataLen());
        assertEquals((byte) 0x80, outBack.getDsSummaryStatus());

        byte[] all = pattern(326);
        // Further offsets from the pattern: transLimitODCVM at 36, rrtThresholdM at byte 45 and
        // dsSummary3DataLen at 129.
        assertEquals(littleEndian(all, 36), PAYPASS_APP.parsePattern().getTransLimitODCVM());
        assertEquals(pattern(165)[45], PAYPASS_TERM.parsePattern().getRrtThresholdM());
        assertEquals(littleEndian(pattern(152), 129), PAYPASS_OUT.parsePattern().getDsSummary3DataLen());
    }

    @Test
    public void payWaveRecordsPackAndParse() {
        PayWaveAppList app = new PayWaveAppList();
        app.setAid(bytes(16, 0xA0, 0x00, 0x00, 0x00, 0x03, 0x10, 0x10));
        app.setTransLimit(100000);
        app.setTtq(bytes(4, 0x36, 0x00, 0x40, 0x00));
        byte[] data = app.packet();
        assertEquals(174, data.length);
        // transLimit 100000 is the 4 bytes at 29.
        assertEquals(100000, littleEndian(data, 29));
        PayWaveAppList appBack = new PayWaveAppList();
        appBack.parse(data);
        assertEquals(100000, appBack.getTransLimit());
        assertArrayEquals(app.getTtq(), appBack.getTtq());

        PayWaveTermParam term = new PayWaveTermParam();
        term.setCbFloorLimit(0x0A0B0C0DL);
        term.setCbAuc((byte) 5);
        byte[] termData = term.packet();
        assertEquals(182, termData.length);
        // cbFloorLimit is the 4 bytes at 50.
        assertEquals(0x0A0B0C0D, littleEndian(termData, 50));
        PayWaveTermParam termBack = new PayWaveTermParam();
        termBack.parse(termData);
        assertEquals(0x0A0B0C0DL, termBack.getCbFloorLimit());
        assertEquals(5, termBack.getCbAuc());

        // clAppNotAllowed is byte 169 and caTransLimit the 4 bytes at 19.
        assertEquals(pattern(174)[169], PAYWAVE_APP.parsePattern().getClAppNotAllowed());
        assertEquals(littleEndian(pattern(182), 19), PAYWAVE_TERM.parsePattern().getCaTransLimit());
    }

    @Test
    public void qpbocRecordsPackAndParse() {
        QpbocAppList app = new QpbocAppList();
        app.setAid(bytes(16, 0xA0, 0x00, 0x00, 0x03, 0x33, 0x01, 0x01, 0x01));
        app.setAidLen((byte) 8);
        app.setFloorLimit(0x11223344L);
        byte[] data = app.packet();
        assertEquals(171, data.length);
        // floorLimit is the 4 bytes at 34 of the 171-byte record.
        assertEquals(0x11223344, littleEndian(data, 34));
        QpbocAppList appBack = new QpbocAppList();
        appBack.parse(data);
        assertArrayEquals(app.getAid(), appBack.getAid());
        assertEquals(0x11223344L, appBack.getFloorLimit());

        QpbocTermParam term = new QpbocTermParam();
        term.setTtq(bytes(4, 0x26, 0x00, 0x00, 0x80));
        term.setSupportSM((byte) 1);
        byte[] termData = term.packet();
        assertEquals(147, termData.length);
        // The TTQ starts at 15 here but at 16 in EmvTermParam, so the two terminal layouts differ.
        assertEquals(0x26, termData[15]);
        QpbocTermParam termBack = new QpbocTermParam();
        termBack.parse(termData);
        assertArrayEquals(term.getTtq(), termBack.getTtq());
        assertEquals(1, termBack.getSupportSM());

        // The TTQ is the last four bytes, 167 to 170.
        assertArrayEquals(Arrays.copyOfRange(pattern(171), 167, 171), QPBOC_APP.parsePattern().getTtq());
        // notSupportCVM is byte 14, just before the TTQ.
        assertEquals(pattern(147)[14], QPBOC_TERM.parsePattern().getNotSupportCVM());
    }

    @Test
    public void ppseStatusPacksAndParsesRetCodeSwAndFci() {
        CommonPPSEStatus status = new CommonPPSEStatus();
        status.setRetCode(-2);
        status.setSw(bytes(2, 0x90, 0x00));
        status.setFciTemplateLen(3);
        status.setFciTemplate(bytes(256, 0x6F, 0x01, 0x84));
        byte[] data = status.packet();
        // Field widths 4 + 2 + 4 + 256 make the 266 bytes.
        assertEquals(266, data.length);
        // retCode -2 packs as FE FF FF FF at offset 0.
        assertEquals(-2, littleEndian(data, 0));
        assertEquals(3, littleEndian(data, 6));
        CommonPPSEStatus back = new CommonPPSEStatus();
        back.parse(data);
        assertEquals(-2, back.getRetCode());
        assertArrayEquals(status.getSw(), back.getSw());
        assertEquals(3, back.getFciTemplateLen());
        assertArrayEquals(status.getFciTemplate(), back.getFciTemplate());

        PPSE.parsePattern();
    }

    @Test
    public void nullOrShortInputLeavesEveryRecordUnchanged() {
        // All ten record kinds.
        for (Record<?> record : Arrays.asList(EMV_APP, EMV_TERM, PAYPASS_APP, PAYPASS_TERM, PAYPASS_OUT,
                PAYWAVE_APP, PAYWAVE_TERM, QPBOC_APP, QPBOC_TERM, PPSE)) {
            assertUnchangedByBadInput(record);
        }
    }

    private static <T> void assertUnchangedByBadInput(Record<T> record) {
        // Starts from a fully patterned record so any byte that null or a one-byte-short array
        // overwrites shows when packed; parse must reject both inputs.
        T parsed = record.parsePattern();
        record.parse.accept(parsed, null);
        record.parse.accept(parsed, new byte[record.size - 1]);
        assertArrayEquals(pattern(record.size), record.packet.apply(parsed));
    }

    @Test
    public void payPassOutParamCarriesTheTornRecordTail() {
        byte[] fixed = pattern(152);
        // The first 152 bytes are the fixed record; the three extra bytes become the torn record.
        byte[] withTail = Arrays.copyOf(fixed, 155);
        withTail[152] = 0x0A;
        withTail[153] = 0x0B;
        withTail[154] = 0x0C;
        PayPassOutParam out = new PayPassOutParam();
        // A new object has no torn record until parse sees a longer array.
        assertNull(out.getTornRecord());

        out.parse(withTail);
        assertArrayEquals(new byte[]{0x0A, 0x0B, 0x0C}, out.getTornRecord());
        // packet writes the fixed record followed by the tail, 155 bytes.
        assertArrayEquals(withTail, out.packet());

        // Exactly 152 bytes: the tail read before stays.
        out.parse(fixed);
        // fixed equals the first 152 bytes of withTail, so only a lost tail could change the
        // output.
        assertArrayEquals(withTail, out.packet());
    }
}
