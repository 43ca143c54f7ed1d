/*
 * Carries a SubCategory through a Parcel as an identity int followed by its thumbnail and image
 * strings. The static write and read share an IdentityCollection, so an object that appears twice
 * is written in full once and read back as one instance. writeToParcel and CREATOR each call them
 * with a new collection. getParcel returns the object that was wrapped or rebuilt.
 */
package com.raltabex.imageeditor.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps a SubCategory for a Parcel (Parcels.wrap finds it by the $$Parcelable name). read and write
 * must keep the same field order: thumbnail, image.
 */
public class SubCategory$$Parcelable
        implements Parcelable, ParcelWrapper<SubCategory> {
    /**
     * The SubCategory carried, set by the constructor and not replaced afterwards.
     */
    public SubCategory subCategory$$0;
    public static final Parcelable.Creator<SubCategory$$Parcelable> CREATOR = new Parcelable.Creator<SubCategory$$Parcelable>() {

        @Override
        public SubCategory$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh IdentityCollection is created for each call, so repeated references are
            // shared only within this one parcel operation.
            return new SubCategory$$Parcelable(SubCategory$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public SubCategory$$Parcelable[] newArray(int size) {
            return new SubCategory$$Parcelable[size];
        }
    };

    public SubCategory$$Parcelable(SubCategory subCategory$$2) {
        this.subCategory$$0 = subCategory$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SubCategory$$Parcelable.write(this.subCategory$$0, parcel, flags, new IdentityCollection());
    }

    public static SubCategory read(Parcel parcel, IdentityCollection identityMap) {
        // write always puts this int first; an instance already read comes back from the map
        // with no fields following.
        int identityForPosition = parcel.readInt();
        // A key seen before is either a finished instance to reuse or, if still reserved, a loop.
        if (identityMap.containsKey(identityForPosition)) {
            if (identityMap.isReserved(identityForPosition)) {
                throw new ParcelerRuntimeException("An instance loop was detected while building Parcelable and deserialization cannot continue.");
            }
            return (SubCategory) identityMap.get(identityForPosition);
        }
        // reserve an identity before the fields are read so nested references can resolve
        int reservedIdentity = identityMap.reserve();
        SubCategory subCategory$$0 = new SubCategory();
        identityMap.put(reservedIdentity, subCategory$$0);
        subCategory$$0.thumbnail = parcel.readString();
        subCategory$$0.image = parcel.readString();
        // From here on, the writer's identity returns this instance for any later reference in the
        // same parcel.
        identityMap.put(identityForPosition, subCategory$$0);
        return subCategory$$0;
    }

    public static void write(SubCategory subCategory, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(subCategory);
        // The object was already written with this collection, so only its identity goes out and
        // read returns the earlier instance.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // The new identity comes before the fields, matching the first readInt in read.
        parcel.writeInt(identityMap.put(subCategory));
        parcel.writeString(subCategory.thumbnail);
        // Null strings pass through writeString and are read back as null.
        parcel.writeString(subCategory.image);
    }

    @Override
    public SubCategory getParcel() {
        return this.subCategory$$0;
    }
}
