/*
 * Packs an EMV AID record to the kernel's fixed byte layout and parses it into a second object,
 * then sends a PIN request and two RSA operations through a binder that behaves like another
 * process. Both binder steps go through acrossProcesses, so every argument and out-array is
 * marshalled by the Proxy and unpacked by the Stub. Results are printed, not asserted.
 */
package com.zenvotec.sdk.example;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.zenvotec.sdk.api.emv.EmvAppList;
import com.zenvotec.sdk.api.emv.ISdkKernelEmvInputPINCallback;
import com.zenvotec.sdk.api.system.EncDecResult;
import com.zenvotec.sdk.api.system.ISystemEncDecBinderService;
import com.zenvotec.sdk.api.util.DataConversionUtils;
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
import java.util.Arrays;

/**
 * The library as an app uses it: an EMV AID record, a PIN entry callback and RSA through the
 * system service (the stand-in from stubs/). Run with: mvn -q test -Dtest=SdkExample
 */
@RunWith(RobolectricTestRunner.class)
public class SdkExample {

    /** The binder as the other process sees it: calls go through the Proxy, parceled. */
    private static IBinder acrossProcesses(IBinder stub) {
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // Binder.transact on the wrapper lands here, and the same data and reply parcels
                // go on to the stub, so the stub unpacks exactly what the Proxy wrote.
                return stub.transact(code, data, reply, flags);
            }
        };
    }

    private static byte[] unsigned(BigInteger value) {
        byte[] bytes = value.toByteArray();
        // toByteArray is two's complement, so a magnitude with its top bit set gets a leading zero
        // sign byte: a 1024-bit modulus comes out as 129 bytes and is cut to 128, while 65537
        // gives 01 00 01 and is kept whole.
        return bytes[0] == 0 ? Arrays.copyOfRange(bytes, 1, bytes.length) : bytes;
    }

    @Test
    public void run() throws Exception {
        // 1. An EMV AID record for the kernel, and back.
        EmvAppList app = new EmvAppList();
        // The AID field is 16 bytes wide; the seven AID bytes are zero-padded and setAidLen says
        // how many count.
        app.setAid(Arrays.copyOf(new byte[]{(byte) 0xA0, 0x00, 0x00, 0x00, 0x03, 0x10, 0x10}, 16));
        app.setAidLen((byte) 7);
        // 5000 is 0x1388, which packet writes at offsets 20 to 23 low byte first as 88 13 00 00,
        // so the 24 printed bytes end with it; the whole record is 448 bytes.
        app.setFloorLimit(5000);
        byte[] record = app.packet();
        System.out.println("EMV AID record: " + record.length + " bytes, starting "
                + DataConversionUtils.showResult16Str(Arrays.copyOf(record, 24)));
        EmvAppList readBack = new EmvAppList();
        readBack.parse(record);
        // Only the first getAidLen bytes of the 16-byte field are printed, the seven set above.
        System.out.println("read back: AID " + DataConversionUtils.showResult16Str(
                Arrays.copyOf(readBack.getAid(), readBack.getAidLen())) + ", floor limit " + readBack.getFloorLimit());

        // 2. The app's PIN entry callback, called by the kernel through the Proxy.
        ISdkKernelEmvInputPINCallback.Stub pinEntry = new ISdkKernelEmvInputPINCallback.Stub() {
            @Override
            public void onEmvInputPIN(byte ucPinType, byte[] pucPinBlock, byte ucLastTimes) {
                byte[] block = {0x04, 0x12, 0x34, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF};
                // Fills the caller's array in place with 8 bytes, so pucPinBlock must be at least
                // 8 long; the PIN type and tries-left arguments are ignored.
                System.arraycopy(block, 0, pucPinBlock, 0, block.length);
            }
        };
        byte[] pinBlock = new byte[8];
        // After the call pinBlock holds the 8 bytes the callback wrote, because the Proxy copies
        // the Stub's array back into the caller's one.
        ISdkKernelEmvInputPINCallback.Stub.asInterface(acrossProcesses(pinEntry)).onEmvInputPIN((byte) 1, pinBlock, (byte) 3);
        System.out.println("PIN block from the app: " + DataConversionUtils.showResult16Str(pinBlock));

        // 3. RSA encrypt and decrypt through the system service.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        // The service reads unsigned big-endian numbers with explicit lengths, so each key part
        // drops its sign byte; the private exponent may be shorter than the modulus.
        byte[] modulus = unsigned(((RSAPublicKey) keys.getPublic()).getModulus());
        byte[] publicExp = unsigned(((RSAPublicKey) keys.getPublic()).getPublicExponent());
        byte[] privateExp = unsigned(((RSAPrivateKey) keys.getPrivate()).getPrivateExponent());
        ISystemEncDecBinderService service =
                ISystemEncDecBinderService.Stub.asInterface(acrossProcesses(new SystemEncDecService()));
        byte[] text = "hello terminal".getBytes(StandardCharsets.US_ASCII);
        byte[] cipher = new byte[modulus.length];
        // One call serves both ways: the public exponent turns text into cipher, the private one
        // turns cipher back into plain, and the result is written into the last array.
        EncDecResult encrypted = service.encDecResult(modulus, modulus.length, publicExp, publicExp.length, text, cipher);
        byte[] plain = new byte[text.length];
        EncDecResult decrypted = service.encDecResult(modulus, modulus.length, privateExp, privateExp.length, cipher, plain);
        System.out.println("encrypt ret " + encrypted.getRet() + ", decrypt ret " + decrypted.getRet()
                + ", text read back: " + new String(plain, StandardCharsets.US_ASCII));
    }
}
