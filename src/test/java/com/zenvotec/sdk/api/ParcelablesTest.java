/*
 * Round-trips each listed Parcelable through a real Parcel by reflection: every instance field
 * gets a value no other field holds, the object is written, the parcel rewound, and CREATOR
 * rebuilds a copy that must match field for field and consume every written byte. Each class runs
 * twice, with arrays filled and with every array null, so both cases must parcel and unparcel. A
 * field whose type valueFor does not know ends the test with an AssertionError instead of being
 * skipped.
 */
package com.zenvotec.sdk.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.wd.uart.UARTManagerResult;
import com.zenvotec.sdk.api.card.ICardCscIsoCmdResult;
import com.zenvotec.sdk.api.card.ICardDataResult;
import com.zenvotec.sdk.api.card.ICscDetectResult;
import com.zenvotec.sdk.api.card.ICscGetATSResult;
import com.zenvotec.sdk.api.card.ISciGetATRResult;
import com.zenvotec.sdk.api.card.ISciIsoCmdResult;
import com.zenvotec.sdk.api.emv.BalanceParam;
import com.zenvotec.sdk.api.emv.CommonPPSEStatus;
import com.zenvotec.sdk.api.emv.DalcscIsoMifareCmdResult;
import com.zenvotec.sdk.api.emv.EmvAppList;
import com.zenvotec.sdk.api.emv.EmvGetKernelProgressResult;
import com.zenvotec.sdk.api.emv.EmvTermParam;
import com.zenvotec.sdk.api.emv.GetAllAmtResult;
import com.zenvotec.sdk.api.emv.GetHolderPwdResult;
import com.zenvotec.sdk.api.emv.InitAppResult;
import com.zenvotec.sdk.api.emv.InputAmtResult;
import com.zenvotec.sdk.api.emv.LogItemParam;
import com.zenvotec.sdk.api.emv.NeedOnlineParam;
import com.zenvotec.sdk.api.emv.PayPassAppList;
import com.zenvotec.sdk.api.emv.PayPassOutParam;
import com.zenvotec.sdk.api.emv.PayPassResult;
import com.zenvotec.sdk.api.emv.PayPassTermParam;
import com.zenvotec.sdk.api.emv.PayWaveAppList;
import com.zenvotec.sdk.api.emv.PayWaveResult;
import com.zenvotec.sdk.api.emv.PayWaveTermParam;
import com.zenvotec.sdk.api.emv.PiccPayTransResult;
import com.zenvotec.sdk.api.emv.QpbocAppList;
import com.zenvotec.sdk.api.emv.QpbocResult;
import com.zenvotec.sdk.api.emv.QpbocTermParam;
import com.zenvotec.sdk.api.emv.ScriptProcessResult;
import com.zenvotec.sdk.api.pinpad.KcvInfoParam;
import com.zenvotec.sdk.api.pinpad.KeyInfoParam;
import com.zenvotec.sdk.api.pinpad.PinGetPinBlockResult;
import com.zenvotec.sdk.api.pinpad.PosCalcDesResult;
import com.zenvotec.sdk.api.pinpad.PosGetKcvResult;
import com.zenvotec.sdk.api.pinpad.PosGetMacResult;
import com.zenvotec.sdk.api.printer.IBatteryResult;
import com.zenvotec.sdk.api.system.EncDecResult;
import com.zenvotec.sdk.api.system.GetAttributeResult;
import com.zenvotec.sdk.api.system.HalReadUserKeyByIdResult;
import com.zenvotec.sdk.api.system.VbatStateParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/** J9: what writeToParcel writes, CREATOR.createFromParcel rebuilds, field for field. */
@RunWith(RobolectricTestRunner.class)
public class ParcelablesTest {

    @Test
    public void cardResultsCrossProcesses() throws Exception {
        assertRoundTrips(ISciIsoCmdResult.class, ISciGetATRResult.class, ICardDataResult.class,
                ICscGetATSResult.class, ICardCscIsoCmdResult.class, ICscDetectResult.class);
    }

    @Test
    public void emvParametersAndResultsCrossProcesses() throws Exception {
        assertRoundTrips(InputAmtResult.class, ScriptProcessResult.class, QpbocTermParam.class,
                GetAllAmtResult.class, EmvAppList.class, EmvTermParam.class, NeedOnlineParam.class,
                GetHolderPwdResult.class, DalcscIsoMifareCmdResult.class, PayPassResult.class,
                PayWaveTermParam.class, EmvGetKernelProgressResult.class, PayWaveResult.class,
                PayPassAppList.class, LogItemParam.class, PayPassTermParam.class, InitAppResult.class,
                PayPassOutParam.class, BalanceParam.class,
                com.zenvotec.sdk.api.emv.PosGetKcvResult.class, CommonPPSEStatus.class,
                QpbocAppList.class, PiccPayTransResult.class, QpbocResult.class, PayWaveAppList.class);
    }

    @Test
    public void pinpadParametersAndResultsCrossProcesses() throws Exception {
        assertRoundTrips(PinGetPinBlockResult.class, KcvInfoParam.class, PosCalcDesResult.class,
                PosGetMacResult.class, KeyInfoParam.class, PosGetKcvResult.class);
    }

    @Test
    public void systemParametersAndResultsCrossProcesses() throws Exception {
        assertRoundTrips(HalReadUserKeyByIdResult.class, GetAttributeResult.class, EncDecResult.class,
                VbatStateParam.class);
    }

    @Test
    public void printerResultCrossesProcesses() throws Exception {
        assertRoundTrips(IBatteryResult.class);
    }

    @Test
    public void uartResultCrossesProcesses() throws Exception {
        assertRoundTrips(UARTManagerResult.class);
    }

    /** Each class once with every field set to its own value, once with every array null. */
    private static void assertRoundTrips(Class<?>... types) throws Exception {
        for (Class<?> type : types) {
            for (boolean nullArrays : new boolean[]{false, true}) {
                // Each class needs a public no-argument constructor.
                Parcelable sent = (Parcelable) type.getConstructor().newInstance();
                // Restarts at 1 for each pass and rises by one per field, so no two fields of an
                // object share a value and a field read into its neighbour shows.
                int value = 1;
                for (Field field : fields(type)) {
                    field.set(sent, valueFor(field.getType(), value++, nullArrays));
                }
                Parcel parcel = Parcel.obtain();
                sent.writeToParcel(parcel, 0);
                // Rewinds so createFromParcel starts at the first written byte.
                parcel.setDataPosition(0);
                Parcelable.Creator<?> creator = (Parcelable.Creator<?>) type.getField("CREATOR").get(null);
                Object received = creator.createFromParcel(parcel);
                // Position must equal size: a reader that stops early, or a writer that writes
                // something never read, fails here even when every field matches.
                assertEquals(type.getName() + " left bytes unread", parcel.dataSize(), parcel.dataPosition());
                parcel.recycle();
                for (Field field : fields(type)) {
                    String name = type.getSimpleName() + "." + field.getName();
                    if (field.getType() == byte[].class) {
                        // Arrays compare by content; assertEquals on byte[] would compare
                        // references and fail on any copy.
                        assertArrayEquals(name, (byte[]) field.get(sent), (byte[]) field.get(received));
                    } else {
                        // Field.get boxes primitives, so equals compares values.
                        assertEquals(name, field.get(sent), field.get(received));
                    }
                }
            }
        }
    }

    private static Iterable<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        // getDeclaredFields gives only the class's own fields, static ones are dropped, and
        // setAccessible lets private fields be set and read.
        for (Field field : type.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /** A value that no other field holds, wide enough to fill the whole type. */
    private static Object valueFor(Class<?> type, int n, boolean nullArrays) {
        if (type == byte.class) {
            // Every number gets its top bit set so a sign or width error in parceling changes the
            // value; for n = 3 a byte is 0x83 and a short 0x8003.
            return (byte) (0x80 | n);
        } else if (type == short.class) {
            return (short) (0x8000 | n);
        } else if (type == int.class) {
            // For n = 3 this is 0x80000303, and the long below is 0x8000030000000003: n appears in
            // two bytes, so a read with bytes swapped or shifted gives a different value.
            return 0x80000000 | n << 8 | n;
        } else if (type == long.class) {
            return 0x8000000000000000L | (long) n << 40 | n;
        } else if (type == byte[].class) {
            // The trailing 0xFF checks a negative byte inside an array; in the null pass every
            // array field is null.
            return nullArrays ? null : new byte[]{(byte) n, (byte) (n + 1), (byte) 0xFF};
        } else if (type == String.class) {
            // For n = 3 the string is "s3".
            return "s" + n;
        }
        // Any other field type stops the test with the type's name.
        throw new AssertionError("no value for " + type);
    }
}
