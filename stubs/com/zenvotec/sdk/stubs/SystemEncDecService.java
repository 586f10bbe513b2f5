/*
 * Stand-in for the terminal's system encrypt/decrypt service, which runs on the device and can't
 * be had here. It does the RSA arithmetic for real with BigInteger so that apps and tests can
 * call ISystemEncDecBinderService end to end. Not part of the library's jar.
 */
package com.zenvotec.sdk.stubs;

import com.zenvotec.sdk.api.error.ErrorCode;
import com.zenvotec.sdk.api.system.EncDecResult;
import com.zenvotec.sdk.api.system.ISystemEncDecBinderService;

import java.math.BigInteger;
import java.util.Arrays;

public class SystemEncDecService extends ISystemEncDecBinderService.Stub {
    /**
     * DataOut = DataIn ^ Exp mod Modul, each array an unsigned big-endian number, the result
     * right-aligned and zero-padded in DataOut. A length that doesn't match its array, a missing
     * array or a result longer than DataOut gives ENC_DEC_PARAM_ERROR and leaves DataOut as it was.
     */
    @Override
    public EncDecResult encDecResult(byte[] Modul, int ModuleLen, byte[] Exp, int ExpLen, byte[] DataIn, byte[] DataOut) {
        EncDecResult result = new EncDecResult();
        result.setRet(ErrorCode.ENC_DEC_PARAM_ERROR);
        if (Modul == null || Modul.length != ModuleLen || Exp == null || Exp.length != ExpLen
                || DataIn == null || DataOut == null) {
            return result;
        }
        BigInteger value = new BigInteger(1, DataIn).modPow(new BigInteger(1, Exp), new BigInteger(1, Modul));
        byte[] bytes = value.toByteArray();
        int length = (value.bitLength() + 7) / 8;
        if (length > DataOut.length) {
            return result;
        }
        Arrays.fill(DataOut, (byte) 0);
        System.arraycopy(bytes, bytes.length - length, DataOut, DataOut.length - length, length);
        result.setRet(ErrorCode.SUCCESS);
        result.setTagData(DataOut.clone());
        return result;
    }
}
