package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import java.util.List;

/**
 * Binder callback interface for media controller events. Every transaction checks the descriptor
 * string with enforceInterface, so both sides must use the same one.
 */
public interface MediaControllerCallback extends IInterface {
    abstract class MediaControllerCallbackStub extends Binder implements MediaControllerCallback {
        /**
         * Returns null for a null binder. A local binder is returned as itself only when it
         * implements this interface; anything else is wrapped in a proxy.
         */
        public static MediaControllerCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("android.support.v4.media.session.IMediaControllerCallback");
            if(localInterface == null) return new MediaControllerCallbackProxy(binder);
            if(!(localInterface instanceof MediaControllerCallback)) return new MediaControllerCallbackProxy(binder);
            return (MediaControllerCallback) localInterface;
        }

        @Override
        public boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
            Bundle eventExtras;
            MediaMetadataCompat metadata;
            CharSequence title;
            Bundle extras;
            // The locals start as null, so cases whose presence flag reads 0 pass null to the
            // callback.
            if (code != 1598968902) {
                extras = null;
                title = null;
                metadata = null;
                eventExtras = null;
            } else {
                // Interface transaction: answer with the descriptor
                reply.writeString("android.support.v4.media.session.IMediaControllerCallback");
                return true;
            }
            // Each code fixes the order in which its arguments are read, and that order must match
            // the writer or the parcel is misread. Codes not listed go to Binder's default
            // handling.
            switch (code) {
                case 1: {
                    parcel.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    String event = parcel.readString();
                    // An int flag comes before the optional Bundle. Zero means no extras follow
                    // and null is posted.
                    if (parcel.readInt() != 0) {
                        eventExtras = Bundle.CREATOR.createFromParcel(parcel);
                    }
                    // If this lookup yields null, the event is dropped and the transaction still
                    // reports success.
                    MediaControllerCompat.Callback callback = ((MediaControllerCompat.Callback.c) this).b.get();
                    if (callback != null) {
                        // The event is posted to a handler instead of running on the binder
                        // thread. The first argument is the message code.
                        callback.postToHandler(1, event, eventExtras);
                    }
                    return true;
                }
                case 2:
                    parcel.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    onSessionDestroyed();
                    return true;
                case 3: {
                    parcel.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    // A zero flag leaves the state null, and that null is still posted.
                    PlaybackStateCompat state = parcel.readInt() != 0 ? PlaybackStateCompat.CREATOR.createFromParcel(parcel) : null;
                    MediaControllerCompat.Callback callback = ((MediaControllerCompat.Callback.c) this).b.get();
                    if (callback != null) {
                        callback.postToHandler(2, state, null);
                    }
                    return true;
                }
                case 4:
                    parcel.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    onMetadataChanged(parcel.readInt() != 0 ? MediaMetadataCompat.CREATOR.createFromParcel(parcel) : metadata);
                    return true;
                case 5:
                    parcel.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    // createTypedArrayList returns null when the sender wrote a null list, so
                    // onQueueChanged can receive null.
                    onQueueChanged(parcel.createTypedArrayList(MediaSessionCompat.QueueItem.CREATOR));
                    return true;
                case 6:
                    parcel.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    onQueueTitleChanged(parcel.readInt() != 0 ? TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel) : title);
                    return true;
                case 7:
                    parcel.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    onExtrasChanged(parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : extras);
                    return true;
                case 8:
                    parcel.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    onVolumeInfoChanged(parcel.readInt() != 0 ? ParcelableVolumeInfo.CREATOR.createFromParcel(parcel) : null);
                    return true;
                case 9: {
                    parcel.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    int value = parcel.readInt();
                    MediaControllerCompat.Callback callback = ((MediaControllerCompat.Callback.c) this).b.get();
                    if (callback != null) {
                        callback.postToHandler(9, value, null);
                    }
                    return true;
                }
                case 10:
                    parcel.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    // The int is read so the parcel is consumed, but no callback runs for this
                    // code.
                    parcel.readInt();
                    return true;
                case 11: {
                    parcel.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    boolean flag = parcel.readInt() != 0;
                    MediaControllerCompat.Callback callback = ((MediaControllerCompat.Callback.c) this).b.get();
                    if (callback != null) {
                        callback.postToHandler(11, flag, null);
                    }
                    return true;
                }
                case 12: {
                    parcel.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    int value = parcel.readInt();
                    MediaControllerCompat.Callback callback = ((MediaControllerCompat.Callback.c) this).b.get();
                    if (callback != null) {
                        callback.postToHandler(12, value, null);
                    }
                    return true;
                }
                case 13: {
                    parcel.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    MediaControllerCompat.Callback callback = ((MediaControllerCompat.Callback.c) this).b.get();
                    if (callback != null) {
                        // This message carries no payload; the message code alone signals the
                        // event.
                        callback.postToHandler(13, null, null);
                    }
                    return true;
                }
                default:
                    return super.onTransact(code, parcel, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * The proxy only holds the remote binder and returns it from asBinder.
         */
        public static class MediaControllerCallbackProxy implements MediaControllerCallback {
            public IBinder binder;

            public MediaControllerCallbackProxy(IBinder binder) {
                this.binder = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.binder;
            }
        }

        /**
         * Registers this object under the descriptor, so queryLocalInterface in asInterface finds
         * it when the caller is in the same process.
         */
        public MediaControllerCallbackStub() {
            attachInterface(this, "android.support.v4.media.session.IMediaControllerCallback");
        }


    }
    void onQueueChanged(List<MediaSessionCompat.QueueItem> list) throws RemoteException;
    void onSessionDestroyed() throws RemoteException;
    void onMetadataChanged(MediaMetadataCompat mediaMetadataCompat) throws RemoteException;
    void onVolumeInfoChanged(ParcelableVolumeInfo parcelableVolumeInfo) throws RemoteException;
    void onExtrasChanged(Bundle bundle) throws RemoteException;
    void onQueueTitleChanged(CharSequence charSequence) throws RemoteException;
}
