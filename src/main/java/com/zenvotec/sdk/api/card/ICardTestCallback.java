/*
 * Defines a binder callback through which a card test reports its progress: search started, card
 * found with an int type, three track buffers, raw card data, SAM search started, and a final
 * result with two codes and a message. Stub runs in the receiving process and turns each incoming
 * transaction code back into a call on its own abstract methods. Proxy runs in the caller and
 * packs each call into a Parcel under the same code. asInterface chooses between the two, and a
 * process-wide default implementation can take over when the remote side does not handle a code.
 * Default supplies empty bodies for every callback.
 */
package com.zenvotec.sdk.api.card;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICardTestCallback extends IInterface {
    
    void onFindCardStart() throws RemoteException;
    
    void onFindCardSuccess(int cardType) throws RemoteException;
    
    void onTrackDataRead(byte[] track1Data, byte[] track2Data, byte[] track3Data) throws RemoteException;
    
    void onCardDataRead(byte[] cardData) throws RemoteException;
    
    void onFindSamCardStart() throws RemoteException;
    
    void onResult(int errorCode, String errorMsg, int subErrorCode) throws RemoteException;
    
    public static abstract class Stub extends Binder implements ICardTestCallback {
        /**
         * Interface token that is written first into every request and checked on receipt; both
         * sides must use the identical string or enforceInterface rejects the call.
         */
        private static final String DESCRIPTOR = "com.zenvotec.sdk.api.card.ICardTestCallback";
        
        /**
         * Codes start at 1, and each one ties a Proxy method to a case in onTransact; renumbering
         * on one side only would send a call to the wrong method.
         */
        static final int TRANSACTION_onFindCardStart = 1;
        
        static final int TRANSACTION_onFindCardSuccess = 2;
        
        static final int TRANSACTION_onTrackDataRead = 3;
        
        static final int TRANSACTION_onCardDataRead = 4;
        
        static final int TRANSACTION_onFindSamCardStart = 5;
        
        static final int TRANSACTION_onResult = 6;
        
        /**
         * Registers this object as the local implementation for DESCRIPTOR, which lets
         * queryLocalInterface in asInterface find it within the same process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }
        
        /**
         * Returns null for a null binder and the object itself when the binder lives in this
         * process and implements the interface; otherwise it returns a Proxy that forwards calls
         * over the binder.
         */
        public static ICardTestCallback asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ICardTestCallback))) {
                return ((ICardTestCallback) iin);
            }
            return new Proxy(obj);
        }
        
        @Override
        public IBinder asBinder() {
            return this;
        }
        
        /**
         * Each case checks the interface token, reads the arguments in the exact order the
         * matching Proxy method wrote them, calls the method, then writes an empty success reply;
         * codes not listed here fall through to Binder.onTransact.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers a descriptor query without checking an interface token, so a peer can
                // learn which interface this binder serves.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onFindCardStart: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onFindCardStart();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onFindCardSuccess: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.onFindCardSuccess(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // The three track buffers are read in turn, and a buffer sent as null arrives as
                // null, so implementations must handle a missing track.
                case TRANSACTION_onTrackDataRead: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    _arg0 = data.createByteArray();
                    byte[] _arg1;
                    _arg1 = data.createByteArray();
                    byte[] _arg2;
                    _arg2 = data.createByteArray();
                    this.onTrackDataRead(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onCardDataRead: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    _arg0 = data.createByteArray();
                    this.onCardDataRead(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onFindSamCardStart: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onFindSamCardStart();
                    reply.writeNoException();
                    return true;
                }
                // The message arrives as null if the sender passed null.
                case TRANSACTION_onResult: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    int _arg2;
                    _arg2 = data.readInt();
                    this.onResult(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }
        
        private static class Proxy implements ICardTestCallback {
            private IBinder mRemote;
            
            Proxy(IBinder remote) {
                mRemote = remote;
            }
            
            @Override
            public IBinder asBinder() {
                return mRemote;
            }
            
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
            
            @Override
            public void onFindCardStart() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // transact returns false when the remote side did not handle the code; only
                    // then, and only if a default has been set, the call is replayed on that
                    // default instead of a reply being read.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onFindCardStart, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        getDefaultImpl().onFindCardStart();
                        return;
                    }
                    // Rethrows any exception the remote implementation recorded in the reply; a
                    // normal reply carries none.
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            
            @Override
            public void onFindCardSuccess(int cardType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(cardType);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onFindCardSuccess, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        getDefaultImpl().onFindCardSuccess(cardType);
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            
            @Override
            public void onTrackDataRead(byte[] track1Data, byte[] track2Data, byte[] track3Data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The arrays are written in track 1, 2, 3 order to match the three reads in
                    // onTransact.
                    _data.writeByteArray(track1Data);
                    _data.writeByteArray(track2Data);
                    _data.writeByteArray(track3Data);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onTrackDataRead, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        getDefaultImpl().onTrackDataRead(track1Data, track2Data, track3Data);
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            
            @Override
            public void onCardDataRead(byte[] cardData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(cardData);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onCardDataRead, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        getDefaultImpl().onCardDataRead(cardData);
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            
            @Override
            public void onFindSamCardStart() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onFindSamCardStart, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        getDefaultImpl().onFindSamCardStart();
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            
            @Override
            public void onResult(int errorCode, String errorMsg, int subErrorCode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(errorCode);
                    // The order errorCode, errorMsg, subErrorCode must match the reads in the
                    // onResult case of onTransact.
                    _data.writeString(errorMsg);
                    _data.writeInt(subErrorCode);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onResult, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        getDefaultImpl().onResult(errorCode, errorMsg, subErrorCode);
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            
            /**
             * Process-wide fallback shared by every Proxy, set through Stub.setDefaultImpl.
             */
            public static ICardTestCallback sDefaultImpl;
        }
        
        /**
         * Installs the fallback at most once: a second call after a non-null impl throws
         * IllegalStateException. Passing null sets nothing and returns false, which leaves a later
         * call free to succeed.
         */
        public static boolean setDefaultImpl(ICardTestCallback impl) {
            if ((Proxy.sDefaultImpl != null)) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if ((impl != null)) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }
        
        /**
         * Returns null until setDefaultImpl has stored an implementation.
         */
        public static ICardTestCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }
    
    /**
     * No-op implementation whose asBinder returns null, so it is bound to no binder; it can be
     * passed to setDefaultImpl or extended to override only some callbacks.
     */
    class Default implements ICardTestCallback {

        @Override
        public void onFindCardStart() throws RemoteException {

        }

        @Override
        public void onFindCardSuccess(int cardType) throws RemoteException {

        }

        @Override
        public void onTrackDataRead(byte[] track1Data, byte[] track2Data, byte[] track3Data) throws RemoteException {

        }

        @Override
        public void onCardDataRead(byte[] cardData) throws RemoteException {

        }

        @Override
        public void onFindSamCardStart() throws RemoteException {

        }

        @Override
        public void onResult(int errorCode, String errorMsg, int subErrorCode) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
