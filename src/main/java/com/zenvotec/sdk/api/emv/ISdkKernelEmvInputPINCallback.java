/*
 * Defines a one-method Binder interface that hands two bytes and a byte array to another process
 * and returns the array's contents. Proxy packs the three values into a Parcel and blocks on
 * transact(). Stub.onTransact() unpacks them, runs the implementation and writes the possibly
 * changed array into the reply. Proxy then copies that array back into the caller's array. A
 * default implementation can be set once per process and serves calls the remote side reports as
 * unhandled.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISdkKernelEmvInputPINCallback extends IInterface {

    /**
     * pucPinBlock is in-out: its contents are sent, and on return they are overwritten with what
     * the receiver left in its copy, so the length must stay the same.
     */
    void onEmvInputPIN(byte ucPinType, byte[] pucPinBlock, byte ucLastTimes) throws RemoteException;

    /**
     * Does nothing and has no Binder, so it is usable only within one process.
     */
    class Default implements ISdkKernelEmvInputPINCallback {

        @Override
        public void onEmvInputPIN(byte ucPinType, byte[] pucPinBlock, byte ucLastTimes) throws RemoteException {
            // ignore
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    abstract class Stub extends Binder implements ISdkKernelEmvInputPINCallback {
        private static final String DESCRIPTOR = "com.zenvotec.sdk.api.emv.ISdkKernelEmvInputPINCallback";

        /**
         * Code shared by Proxy and onTransact(); both sides must agree on it.
         */
        static final int TRANSACTION_onEmvInputPIN = (IBinder.FIRST_CALL_TRANSACTION + 0);

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for null input, the local Stub when in the same process, or otherwise a new
         * Proxy.
         */
        public static ISdkKernelEmvInputPINCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ISdkKernelEmvInputPINCallback))) {
                return ((ISdkKernelEmvInputPINCallback) iin);
            }
            return new ISdkKernelEmvInputPINCallback.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_onEmvInputPIN: {
                    // Throws SecurityException if the caller's token differs from DESCRIPTOR.
                    data.enforceInterface(descriptor);
                    byte _arg0;
                    _arg0 = data.readByte();
                    byte[] _arg1;
                    // createByteArray() returns null when the caller sent null, so the
                    // implementation may receive a null array.
                    _arg1 = data.createByteArray();
                    byte _arg2;
                    _arg2 = data.readByte();
                    this.onEmvInputPIN(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    // Writes the array back after the call so that changes made by the
                    // implementation reach the caller.
                    reply.writeByteArray(_arg1);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ISdkKernelEmvInputPINCallback {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onEmvInputPIN(byte ucPinType, byte[] pucPinBlock, byte ucLastTimes) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByte(ucPinType);
                    _data.writeByteArray(pucPinBlock);
                    _data.writeByte(ucLastTimes);
                    // Blocks until the receiver replies; false means the code was not handled
                    // remotely.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onEmvInputPIN, _data, _reply, 0);
                    // Runs the registered default locally and skips reading the reply.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onEmvInputPIN(ucPinType, pucPinBlock, ucLastTimes);
                        return;
                    }
                    _reply.readException();
                    // Overwrites the caller's array in place; Parcel.readByteArray throws if the
                    // returned length differs.
                    _reply.readByteArray(pucPinBlock);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public static ISdkKernelEmvInputPINCallback sDefaultImpl;
        }

        /**
         * Allows one registration per process; a second call throws, and null is refused with
         * false.
         */
        public static boolean setDefaultImpl(ISdkKernelEmvInputPINCallback impl) {
            if (ISdkKernelEmvInputPINCallback.Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                ISdkKernelEmvInputPINCallback.Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static ISdkKernelEmvInputPINCallback getDefaultImpl() {
            return ISdkKernelEmvInputPINCallback.Stub.Proxy.sDefaultImpl;
        }
    }
}
