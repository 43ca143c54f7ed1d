/*
 * Wraps a BackSubDataModel so it can pass through an Android Parcel, writing and reading its six
 * fields in a fixed order. writeToParcel and CREATOR.createFromParcel hand off to the static write
 * and read methods. Each passes an IdentityCollection that maps integer identities to instances.
 * write first puts an identity, and for an instance already seen in the same collection it writes
 * only that identity; read mirrors this by returning the known instance. Field order in read must
 * match write exactly, since a Parcel carries no field names.
 */
package com.raltabex.imageeditor.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

    public class BackSubDataModel$$Parcelable
        implements Parcelable, ParcelWrapper<BackSubDataModel> {
        /**
         * The wrapped model, set once by the constructor and returned by getParcel.
         */
        public BackSubDataModel backSubDataModel$$0;
        /**
         * Static creator the Android framework uses to rebuild this wrapper, or arrays of it, from
         * a Parcel.
         */
        public static final Parcelable.Creator<BackSubDataModel$$Parcelable> CREATOR = new Parcelable.Creator<BackSubDataModel$$Parcelable>() {

            @Override
            public BackSubDataModel$$Parcelable createFromParcel(Parcel parcel) {
                // A fresh IdentityCollection is created for each call, so repeated references are
                // shared only within this one parcel operation.
                return new BackSubDataModel$$Parcelable(BackSubDataModel$$Parcelable.read(parcel, new IdentityCollection()));
            }


            @Override
            public BackSubDataModel$$Parcelable[] newArray(int size) {
                return new BackSubDataModel$$Parcelable[size];
            }
        };

        public BackSubDataModel$$Parcelable(BackSubDataModel backSubDataModel$$2) {
            this.backSubDataModel$$0 = backSubDataModel$$2;
        }


        @Override
        public int describeContents() {
            // Nothing such as a file descriptor is written, so no content flags are reported.
            return 0;
        }


        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // Writing also starts a new IdentityCollection, matching the one used when reading.
            BackSubDataModel$$Parcelable.write(this.backSubDataModel$$0, parcel, flags, new IdentityCollection());
        }

        public static BackSubDataModel read(Parcel parcel, IdentityCollection identityMap) {
            // The first int is the identity that write emitted; it tells whether this instance was
            // already read from this parcel.
            int identityForPosition = parcel.readInt();
            if (identityMap.containsKey(identityForPosition)) {
                // A reserved entry is one whose fields are still being read; reaching it again
                // means a reference cycle this reader cannot resolve.
                if (identityMap.isReserved(identityForPosition)) {
                    throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                }
                return (BackSubDataModel) identityMap.get(identityForPosition);
            }
            // reserve an identity before the fields are read so nested references can resolve
            int reservedIdentity = identityMap.reserve();
            BackSubDataModel backSubDataModel$$0 = new BackSubDataModel();
            identityMap.put(reservedIdentity, backSubDataModel$$0);
            backSubDataModel$$0.thumbnail = parcel.readString();
            // Booleans travel as ints: 1 reads as true and any other value as false, matching the
            // 1 or 0 that write emits.
            backSubDataModel$$0.is_premium = parcel.readInt() == 1;
            backSubDataModel$$0.is_global_feature = parcel.readInt() == 1;
            backSubDataModel$$0.name = parcel.readString();
            backSubDataModel$$0.tag = parcel.readString();
            backSubDataModel$$0.is_featured = parcel.readInt() == 1;
            // Also registered under the written identity, so later references in the same parcel
            // that carry that number resolve to this instance.
            identityMap.put(identityForPosition, backSubDataModel$$0);
            return backSubDataModel$$0;
        }

        public static void write(BackSubDataModel backSubDataModel, Parcel parcel, int flags, IdentityCollection identityMap) {
            // A result of -1 means this instance has not yet been written with this collection.
            int identity = identityMap.getKey(backSubDataModel);
            if (identity != -1) {
                parcel.writeInt(identity);
                return;
            }
            // put assigns a new identity, written ahead of the fields so that read can register
            // the instance under it.
            parcel.writeInt(identityMap.put(backSubDataModel));
            parcel.writeString(backSubDataModel.thumbnail);
            parcel.writeInt(backSubDataModel.is_premium ? 1 : 0);
            parcel.writeInt(backSubDataModel.is_global_feature ? 1 : 0);
            parcel.writeString(backSubDataModel.name);
            parcel.writeString(backSubDataModel.tag);
            parcel.writeInt(backSubDataModel.is_featured ? 1 : 0);
        }


        @Override
        public BackSubDataModel getParcel() {
            return this.backSubDataModel$$0;
        }
    }
