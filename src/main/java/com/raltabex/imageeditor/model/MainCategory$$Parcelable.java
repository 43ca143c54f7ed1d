/*
 * Moves a MainCategory through a Parcel field by field, writing an identity int before the fields.
 * An object that appears twice is therefore sent once and rebuilt as one instance. writeToParcel
 * and CREATOR each start a new IdentityCollection and pass it to the static write or read. Those
 * methods can also take a shared collection when the object sits inside a larger parcel. getParcel
 * returns the wrapped MainCategory.
 */
package com.raltabex.imageeditor.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps a MainCategory for a Parcel (Parcels.wrap finds it by the $$Parcelable name). read and write
 * must keep the same field order: name, category, thumbnail, image, position, size, with_login.
 */
public class MainCategory$$Parcelable
        implements Parcelable, ParcelWrapper<MainCategory> {
    /**
     * The wrapped object, which getParcel returns and writeToParcel sends.
     */
    public MainCategory mainCategory$$0;
    public static final Parcelable.Creator<MainCategory$$Parcelable> CREATOR = new Parcelable.Creator<MainCategory$$Parcelable>() {

        @Override
        public MainCategory$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh IdentityCollection is created for each call, so repeated references are
            // shared only within this one parcel operation.
            return new MainCategory$$Parcelable(MainCategory$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public MainCategory$$Parcelable[] newArray(int size) {
            return new MainCategory$$Parcelable[size];
        }
    };

    public MainCategory$$Parcelable(MainCategory mainCategory$$2) {
        this.mainCategory$$0 = mainCategory$$2;
    }

    @Override
    public int describeContents() {
        // 0 because the fields written are strings and an int, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        MainCategory$$Parcelable.write(this.mainCategory$$0, parcel, flags, new IdentityCollection());
    }

    public static MainCategory read(Parcel parcel, IdentityCollection identityMap) {
        // write always puts this int first; an instance already read comes back from the map
        // with no fields following.
        int identityForPosition = parcel.readInt();
        // Present means this identity was already read earlier in this parcel.
        if (identityMap.containsKey(identityForPosition)) {
            // A key that is reserved but not yet filled points back to an object whose fields are
            // still being read, which is a loop.
            if (identityMap.isReserved(identityForPosition)) {
                throw new ParcelerRuntimeException("An instance loop was detected while building Parcelable and deserialization cannot continue.");
            }
            return (MainCategory) identityMap.get(identityForPosition);
        }
        // reserve an identity before the fields are read so nested references can resolve
        int reservedIdentity = identityMap.reserve();
        MainCategory mainCategory$$0 = new MainCategory();
        identityMap.put(reservedIdentity, mainCategory$$0);
        mainCategory$$0.name = parcel.readString();
        mainCategory$$0.category = parcel.readString();
        mainCategory$$0.thumbnail = parcel.readString();
        mainCategory$$0.image = parcel.readString();
        mainCategory$$0.position = parcel.readString();
        mainCategory$$0.size = parcel.readString();
        // with_login is the one int field, so readInt here matches writeInt in write.
        mainCategory$$0.with_login = parcel.readInt();
        // Stores the finished object under the writer's identity, so a later reference to that int
        // returns this instance.
        identityMap.put(identityForPosition, mainCategory$$0);
        return mainCategory$$0;
    }

    public static void write(MainCategory mainCategory, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an object that has not yet been written through this collection.
        int identity = identityMap.getKey(mainCategory);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put registers the object and returns its new identity. That identity is written before
        // the fields so read can key on it.
        parcel.writeInt(identityMap.put(mainCategory));
        parcel.writeString(mainCategory.name);
        parcel.writeString(mainCategory.category);
        parcel.writeString(mainCategory.thumbnail);
        parcel.writeString(mainCategory.image);
        parcel.writeString(mainCategory.position);
        parcel.writeString(mainCategory.size);
        // A field added to MainCategory is carried only if it is also added here and in read, at
        // the same position.
        parcel.writeInt(mainCategory.with_login);
    }

    @Override
    public MainCategory getParcel() {
        return this.mainCategory$$0;
    }
}
