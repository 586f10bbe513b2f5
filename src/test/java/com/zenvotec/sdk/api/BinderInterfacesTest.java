/*
 * Drives four binder interfaces end to end: each test wraps an app-side Stub implementation in
 * remote, obtains the Proxy with asInterface, calls it as the other process would, then checks
 * what the Stub received and what returned. Card events are recorded as strings so order and every
 * argument compare in one list. The EMV callbacks also write into caller arrays, which must reach
 * the caller once the reply is read. The last test covers the static default implementations used
 * when a binder does not handle a call; each can be set once per process.
 */
package com.zenvotec.sdk.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.zenvotec.sdk.api.card.ICardTestCallback;
import com.zenvotec.sdk.api.emv.ISdkKernelEmvAppCallback;
import com.zenvotec.sdk.api.emv.ISdkKernelEmvInputPINCallback;
import com.zenvotec.sdk.api.error.ErrorCode;
import com.zenvotec.sdk.api.system.EncDecResult;
import com.zenvotec.sdk.api.system.ISystemEncDecBinderService;
import com.zenvotec.sdk.stubs.SystemEncDecService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J10-J13: calls that cross from one process to the other through a Proxy and a Stub. */
@RunWith(RobolectricTestRunner.class)
public class BinderInterfacesTest {

    /**
     * A binder in another process as the caller sees it: no local interface, so asInterface gives
     * the Proxy and every call is parceled both ways before it reaches the Stub.
     */
    private static IBinder remote(IBinder stub) {
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // The data and reply parcels pass through untouched, so the Stub's onTransact
                // unpacks what the Proxy wrote and the Proxy reads the Stub's reply as is.
                return stub.transact(code, data, reply, flags);
            }
        };
    }

    /** An app's card callback that writes down every call it gets. */
    private static class RecordingCardCallback extends ICardTestCallback.Stub {
        /**
         * Appended in call order; the first test compares the whole list at once, so a missing,
         * extra or reordered call fails.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void onFindCardStart() {
            calls.add("start");
        }

        @Override
        public void onFindCardSuccess(int cardType) {
            calls.add("success " + cardType);
        }

        @Override
        public void onTrackDataRead(byte[] track1Data, byte[] track2Data, byte[] track3Data) {
            // Arrays.toString puts the contents in the record, so a byte lost or truncated in
            // parceling shows in the comparison.
            calls.add("tracks " + Arrays.toString(track1Data) + Arrays.toString(track2Data) + Arrays.toString(track3Data));
        }

        @Override
        public void onCardDataRead(byte[] cardData) {
            calls.add("card " + Arrays.toString(cardData));
        }

        @Override
        public void onFindSamCardStart() {
            calls.add("sam");
        }

        @Override
        public void onResult(int errorCode, String errorMsg, int subErrorCode) {
            calls.add("result " + errorCode + " " + errorMsg + " " + subErrorCode);
        }
    }

    /** An app that picks the second application and writes its index for the kernel. */
    private static class SecondAppChooser extends ISdkKernelEmvAppCallback.Stub {
        byte appNum;
        byte[] appData;
        int dataLen;

        @Override
        public int onEmvAppConfirm(byte ucAppNum, byte[] pucAppData, int uiDataLen, byte[] pucIndex) {
            // Keeps every argument so the test can check each crossed intact; the index written
            // into pucIndex and the return value must both reach the caller.
            appNum = ucAppNum;
            appData = pucAppData;
            dataLen = uiDataLen;
            pucIndex[0] = 1;
            // A return value no argument carries, so the test can tell it came from this method.
            return 7;
        }
    }

    /** An app that answers the PIN prompt with a fixed block. */
    private static class PinEntry extends ISdkKernelEmvInputPINCallback.Stub {
        @Override
        public void onEmvInputPIN(byte ucPinType, byte[] pucPinBlock, byte ucLastTimes) {
            // Writes bytes 0 to 2 and the last byte, which takes the tries-left argument; bytes 3
            // to 6 must stay zero, and the last byte proves the byte argument crossed.
            pucPinBlock[0] = 0x04;
            pucPinBlock[1] = 0x12;
            pucPinBlock[2] = 0x34;
            pucPinBlock[7] = ucLastTimes;
        }
    }

    @Test
    public void cardEventsReachTheAppWithEveryArgument() throws RemoteException {
        RecordingCardCallback app = new RecordingCardCallback();
        ICardTestCallback service = ICardTestCallback.Stub.asInterface(remote(app));

        service.onFindCardStart();
        service.onFindCardSuccess(2);
        service.onTrackDataRead(new byte[]{1}, new byte[]{2, 2}, new byte[]{3, 3, 3});
        service.onCardDataRead(new byte[]{9, 8});
        service.onFindSamCardStart();
        // A negative code, text and a second int check that signed values and strings parcel
        // intact.
        service.onResult(-2001, "busy", 5);

        assertEquals(Arrays.asList("start", "success 2", "tracks [1][2, 2][3, 3, 3]", "card [9, 8]", "sam",
                "result -2001 busy 5"), app.calls);
    }

    @Test
    public void applicationSelectionReturnsTheChoiceAndTheIndex() throws RemoteException {
        SecondAppChooser app = new SecondAppChooser();
        ISdkKernelEmvAppCallback kernel = ISdkKernelEmvAppCallback.Stub.asInterface(remote(app));
        // One-byte out-array for the chosen index, zero until the callback writes 1.
        byte[] index = new byte[1];

        // Sends 2 applications and 3 data bytes; the call returns the callback's 7 and index comes
        // back holding 1.
        int ret = kernel.onEmvAppConfirm((byte) 2, new byte[]{0x11, 0x22, 0x33}, 3, index);

        assertEquals(7, ret);
        assertArrayEquals(new byte[]{1}, index);
        assertEquals(2, app.appNum);
        assertArrayEquals(new byte[]{0x11, 0x22, 0x33}, app.appData);
        assertEquals(3, app.dataLen);
    }

    @Test
    public void pinBlockComesBackInTheCallersArray() throws RemoteException {
        ISdkKernelEmvInputPINCallback kernel = ISdkKernelEmvInputPINCallback.Stub.asInterface(remote(new PinEntry()));
        byte[] block = new byte[8];

        kernel.onEmvInputPIN((byte) 1, block, (byte) 3);

        // Expected: the three written bytes, four zeros left as allocated, then 3, the tries-left
        // value that was sent.
        assertArrayEquals(new byte[]{0x04, 0x12, 0x34, 0, 0, 0, 0, 3}, block);
    }

    /** An unsigned big-endian number as the service reads it, without BigInteger's sign byte. */
    private static byte[] unsigned(BigInteger value) {
        byte[] bytes = value.toByteArray();
        // For a 1024-bit modulus toByteArray gives 129 bytes starting with 0x00; this keeps the
        // 128 the service expects.
        return bytes[0] == 0 ? Arrays.copyOfRange(bytes, 1, bytes.length) : bytes;
    }

    @Test
    public void rsaEncryptsAndDecryptsThroughTheSystemService() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        byte[] modulus = unsigned(((RSAPublicKey) keys.getPublic()).getModulus());
        byte[] publicExp = unsigned(((RSAPublicKey) keys.getPublic()).getPublicExponent());
        byte[] privateExp = unsigned(((RSAPrivateKey) keys.getPrivate()).getPrivateExponent());
        byte[] message = "PIN 1234".getBytes(StandardCharsets.US_ASCII);
        ISystemEncDecBinderService service = ISystemEncDecBinderService.Stub.asInterface(remote(new SystemEncDecService()));

        // Sized to the modulus; encDecResult fills it, and getTagData must return the same bytes.
        byte[] cipher = new byte[modulus.length];
        EncDecResult encrypted = service.encDecResult(modulus, modulus.length, publicExp, publicExp.length, message, cipher);
        assertEquals(ErrorCode.SUCCESS, encrypted.getRet());
        assertArrayEquals(cipher, encrypted.getTagData());
        byte[] plain = new byte[message.length];
        // The private exponent turns the cipher back into the message, written into a buffer sized
        // to it.
        EncDecResult decrypted = service.encDecResult(modulus, modulus.length, privateExp, privateExp.length, cipher, plain);
        assertEquals(ErrorCode.SUCCESS, decrypted.getRet());
        assertArrayEquals(message, plain);

        byte[] untouched = new byte[modulus.length];
        // A modulus length one short of the array is refused with ENC_DEC_PARAM_ERROR, and the
        // output buffer must stay all zeros.
        EncDecResult refused = service.encDecResult(modulus, modulus.length - 1, publicExp, publicExp.length, message, untouched);
        assertEquals(ErrorCode.ENC_DEC_PARAM_ERROR, refused.getRet());
        assertArrayEquals(new byte[modulus.length], untouched);
    }

    /**
     * The default implementations are kept once per process: this is the only test that sets
     * them, and the others' binders always handle their calls.
     */
    @Test
    public void unhandledCallsFallBackOnTheDefaultImplementationSetOnce() throws RemoteException {
        // A bare Binder handles none of the interfaces' transaction codes, so each Proxy below
        // falls back on the default implementation set just before the call.
        IBinder unhandled = new Binder();

        RecordingCardCallback card = new RecordingCardCallback();
        ICardTestCallback.Stub.setDefaultImpl(card);
        ICardTestCallback.Stub.asInterface(unhandled).onResult(-1, "none", 2);
        assertEquals(Arrays.asList("result -1 none 2"), card.calls);
        // Once set, a default cannot be replaced: a second setDefaultImpl throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> ICardTestCallback.Stub.setDefaultImpl(new RecordingCardCallback()));

        ISdkKernelEmvAppCallback.Stub.setDefaultImpl(new SecondAppChooser());
        byte[] index = new byte[1];
        // The default's return of 7 and its write of 1 into index come back as they would through
        // a real Stub.
        assertEquals(7, ISdkKernelEmvAppCallback.Stub.asInterface(unhandled).onEmvAppConfirm((byte) 1, new byte[1], 1, index));
        assertArrayEquals(new byte[]{1}, index);
        assertThrows(IllegalStateException.class, () -> ISdkKernelEmvAppCallback.Stub.setDefaultImpl(new SecondAppChooser()));

        ISdkKernelEmvInputPINCallback.Stub.setDefaultImpl(new PinEntry());
        byte[] block = new byte[8];
        ISdkKernelEmvInputPINCallback.Stub.asInterface(unhandled).onEmvInputPIN((byte) 1, block, (byte) 2);
        assertArrayEquals(new byte[]{0x04, 0x12, 0x34, 0, 0, 0, 0, 2}, block);
        assertThrows(IllegalStateException.class, () -> ISdkKernelEmvInputPINCallback.Stub.setDefaultImpl(new PinEntry()));

        ISystemEncDecBinderService.Stub.setDefaultImpl(new SystemEncDecService());
        byte[] out = new byte[1];
        EncDecResult result = ISystemEncDecBinderService.Stub.asInterface(unhandled)
                .encDecResult(new byte[]{33}, 1, new byte[]{3}, 1, new byte[]{2}, out);
        assertEquals(ErrorCode.SUCCESS, result.getRet());
        assertArrayEquals(new byte[]{8}, out);
        assertThrows(IllegalStateException.class, () -> ISystemEncDecBinderService.Stub.setDefaultImpl(new SystemEncDecService()));
    }
}
