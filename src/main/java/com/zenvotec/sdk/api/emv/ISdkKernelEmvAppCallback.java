/*
 * Defines a one-method Binder interface through which a caller passes a byte, a byte array and an
 * int, and gets back an int plus an index array. Stub runs on the receiving side: onTransact()
 * unpacks the arguments, calls the implementation and writes the result. Proxy runs on the calling
 * side and packs the arguments into a Parcel in the same order. For pucIndex only the length
 * travels out; the receiver fills a fresh array of that length, and its contents return in the
 * reply into the caller's array. A process-wide default implementation can be registered once and
 * is used when transact() reports the code unhandled.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISdkKernelEmvAppCallback extends IInterface {

    /**
     * pucIndex acts as an output. Its contents are not sent across Binder, and after the call it
     * holds what the receiver put in it, so its length must be set before the call.
     */
    int onEmvAppConfirm(byte ucAppNum,
                        byte[] pucAppData,
                        int uiDataLen,
                        byte[] pucIndex) throws RemoteException;

    /**
     * Fallback that returns 0 and has no Binder, so it cannot be passed to another process.
     */
    class Default implements ISdkKernelEmvAppCallback {

        @Override
        public int onEmvAppConfirm(byte ucAppNum, byte[] pucAppData, int uiDataLen, byte[] pucIndex) throws RemoteException {
            return 0;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    /** Local-side IPC implementation stub class. */
    abstract class Stub extends Binder implements ISdkKernelEmvAppCallback {
        /**
         * Interface token checked on every call; both processes must use the same string, or
         * enforceInterface() throws SecurityException.
         */
        private static final String DESCRIPTOR = "com.zenvotec.sdk.api.emv.ISdkKernelEmvAppCallback";

        /**
         * Transaction code that Proxy sends and onTransact() matches; it is the first user code
         * Binder allows.
         */
        static final int TRANSACTION_onEmvAppConfirm = (IBinder.FIRST_CALL_TRANSACTION + 0);

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Registering this object under DESCRIPTOR lets asInterface() in the same process get
            // it back from queryLocalInterface() and skip Parcel marshalling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.zenvotec.sdk.api.emv.ISdkKernelEmvAppCallback interface,
         * generating a proxy if needed.
         */
        public static ISdkKernelEmvAppCallback asInterface(IBinder obj) {
            // Returns null for null input, the local object when obj lives in this process, and
            // otherwise a Proxy wrapping the remote binder.
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ISdkKernelEmvAppCallback))) {
                return ((ISdkKernelEmvAppCallback) iin);
            }
            return new ISdkKernelEmvAppCallback.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION answers a descriptor query; any other unknown code falls
            // through to Binder.onTransact().
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_onEmvAppConfirm: {
                    data.enforceInterface(descriptor);
                    byte _arg0;
                    _arg0 = data.readByte();
                    byte[] _arg1;
                    _arg1 = data.createByteArray();
                    int _arg2;
                    _arg2 = data.readInt();
                    byte[] _arg3;
                    // Only a length arrives for the fourth argument. A negative value means the
                    // caller passed null; otherwise a zero-filled array of that length is handed
                    // to the implementation to fill.
                    int _arg3_length = data.readInt();
                    if (_arg3_length < 0) {
                        _arg3 = null;
                    } else {
                        _arg3 = new byte[_arg3_length];
                    }
                    int _result = this.onEmvAppConfirm(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    // Writes the result int and then the filled array, the same order in which
                    // Proxy reads them.
                    reply.writeByteArray(_arg3);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ISdkKernelEmvAppCallback {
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
            public int onEmvAppConfirm(byte ucAppNum,
                                       byte[] pucAppData,
                                       int uiDataLen,
                                       byte[] pucIndex) throws RemoteException {
                // Parcels come from a pool and are returned in the finally block, even when the
                // call throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByte(ucAppNum);
                    _data.writeByteArray(pucAppData);
                    _data.writeInt(uiDataLen);
                    // Sends -1 for null so the receiver passes null; otherwise it sends only the
                    // length, for example 1 for a one-byte array.
                    if (pucIndex == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(pucIndex.length);
                    }
                    // Flags 0 make a blocking call that waits for the reply; false means the
                    // remote side did not handle the code.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onEmvAppConfirm, _data, _reply, 0);
                    // Falls back to the registered default, called in this process, instead of
                    // reading an empty reply.
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().onEmvAppConfirm(ucAppNum, pucAppData, uiDataLen, pucIndex);
                    }
                    // Rethrows any exception recorded by the receiving side before a result is
                    // read.
                    _reply.readException();
                    _result = _reply.readInt();
                    // Copies the returned bytes into the caller's array; Parcel.readByteArray
                    // throws if the reply length differs from pucIndex.length.
                    _reply.readByteArray(pucIndex);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public static ISdkKernelEmvAppCallback sDefaultImpl;
        }

        /**
         * Registers the fallback used by every Proxy in this process. A second registration
         * throws, and null returns false without registering.
         */
        public static boolean setDefaultImpl(ISdkKernelEmvAppCallback impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static ISdkKernelEmvAppCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

}
