/*
 * Defines a one-method Binder interface for an encrypt or decrypt operation that takes a modulus,
 * an exponent and input bytes. Stub.asInterface returns the local object when the service is in
 * the same process, and otherwise a Proxy that packs the arguments and calls transact.
 * Stub.onTransact unpacks the arguments in the same order, calls encDecResult, and writes the
 * result followed by the DataOut buffer. A default implementation can be registered once and is
 * used when transact fails.
 */
package com.zenvotec.sdk.api.system;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 加密解密 binder 服务
 */
public interface ISystemEncDecBinderService extends IInterface {
    /**
     * DataOut is an out-parameter: only its length is sent to the service, and its contents are
     * filled from the reply.
     */
    EncDecResult encDecResult(byte[] Modul, int ModuleLen, byte[] Exp, int ExpLen, byte[] DataIn, byte[] DataOut) throws RemoteException;

    public static abstract class Stub extends Binder implements ISystemEncDecBinderService {
        private static final String DESCRIPTOR = "com.zenvotec.sdk.api.system.ISystemEncDecBinderService";
        /**
         * The only custom transaction code, so Proxy and onTransact must agree on it.
         */
        static final int TRANSACTION_encDecResult = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder; the local-interface check skips the Parcel round trip
         * when the service runs in this process.
         */
        public static ISystemEncDecBinderService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                if (iin != null && iin instanceof ISystemEncDecBinderService) {
                    return (ISystemEncDecBinderService)iin;
                } else {
                    return new ISystemEncDecBinderService.Stub.Proxy(obj);
                }
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Arguments are read in exactly the order Proxy.encDecResult writes them, so a change on
         * one side must be made on the other.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            switch(code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
                case TRANSACTION_encDecResult:
                    data.enforceInterface(descriptor);
                    byte[] _arg0 = data.createByteArray();
                    int _arg1 = data.readInt();
                    byte[] _arg2 = data.createByteArray();
                    int _arg3 = data.readInt();
                    byte[] _arg4 = data.createByteArray();
                    // Only DataOut's length arrives here: -1 means null, and any other value gets
                    // a zero-filled buffer of that size for the implementation to fill.
                    int _arg5_length = data.readInt();
                    byte[] _arg5;
                    if (_arg5_length < 0) {
                        _arg5 = null;
                    } else {
                        _arg5 = new byte[_arg5_length];
                    }

                    EncDecResult _result = this.encDecResult(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    reply.writeNoException();
                    if (_result != null) {
                        // The flag value 1 or 0 tells the Proxy whether an EncDecResult follows.
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    // Written even when null, after the result, so the Proxy reads it back in that
                    // position.
                    reply.writeByteArray(_arg5);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ISystemEncDecBinderService {
            /**
             * A fallback shared by every proxy and set at most once through Stub.setDefaultImpl.
             */
            public static ISystemEncDecBinderService sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public EncDecResult encDecResult(byte[] Modul, int ModuleLen, byte[] Exp, int ExpLen, byte[] DataIn, byte[] DataOut) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                EncDecResult _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(Modul);//模数 n
                    _data.writeInt(ModuleLen);//模长度
                    _data.writeByteArray(Exp);  //公钥/私钥
                    _data.writeInt(ExpLen);   //公钥/私钥 需要公参数数据长度
                    _data.writeByteArray(DataIn);  //加密/解密数据

                    // -1 tells onTransact to pass null, following the length convention of
                    // createByteArray.
                    if (DataOut == null) {
                        _data.writeInt(-1);  //为加密/解密数据为Null 特殊处理
                    } else {
                        _data.writeInt(DataOut.length);
                    }

                    // When transact returns false and a default is registered, the call goes to
                    // that default with the original arguments and the reply is never read.
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_encDecResult, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().encDecResult(Modul, ModuleLen, Exp, ExpLen, DataIn, DataOut);
                    }

                    _reply.readException();
                    if (0 != _reply.readInt()) {
                        _result = EncDecResult.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }

                    // Fills the caller's DataOut in place from the array written after the result;
                    // Parcel expects it to have the length that came back.
                    _reply.readByteArray(DataOut);
                } finally {
                    // Both parcels are recycled on every path, including the
                    // default-implementation return and exceptions thrown by readException.
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }
        }

        /**
         * Throws on any second registration, even with the same object; a null impl is ignored and
         * reported by returning false.
         */
        public static boolean setDefaultImpl(ISystemEncDecBinderService impl) {
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static ISystemEncDecBinderService getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }

    /**
     * A no-op implementation whose encDecResult and asBinder both return null, usable as a default
     * for setDefaultImpl.
     */
    public static class Default implements ISystemEncDecBinderService {
        public Default() {
        }

        public EncDecResult encDecResult(byte[] Modul, int ModuleLen, byte[] Exp, int ExpLen, byte[] DataIn, byte[] DataOut) throws RemoteException {
            return null;
        }

        public IBinder asBinder() {
            return null;
        }
    }

}
