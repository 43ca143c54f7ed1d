/*
 * Writes a TemplateSubCategory into a Parcel as six strings and one int after an identity int, and
 * rebuilds it from them. The identity lets an object referenced twice be written once and rebuilt
 * as a single instance. The IdentityCollection passed through write and read tracks these
 * identities. writeToParcel and CREATOR each pass a new collection, while a parent wrapper can
 * pass its own so identities are shared across the whole parcel. getParcel returns the wrapped or
 * rebuilt object.
 */
package com.raltabex.imageeditor.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps a TemplateSubCategory for a Parcel (Parcels.wrap finds it by the $$Parcelable name). read and write
 * must keep the same field order: category, thumbnail, top_image, back_image, position, size, with_login.
 */
public class TemplateSubCategory$$Parcelable
        implements Parcelable, ParcelWrapper<TemplateSubCategory> {
    /**
     * The object carried, set once by the constructor.
     */
    public TemplateSubCategory templateSubCategory$$0;
    public static final Parcelable.Creator<TemplateSubCategory$$Parcelable> CREATOR = new Parcelable.Creator<TemplateSubCategory$$Parcelable>() {

        @Override
        public TemplateSubCategory$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh IdentityCollection is created for each call, so repeated references are
            // shared only within this one parcel operation.
            return new TemplateSubCategory$$Parcelable(TemplateSubCategory$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public TemplateSubCategory$$Parcelable[] newArray(int size) {
            return new TemplateSubCategory$$Parcelable[size];
        }
    };

    /**
     * Keeps the reference it is given, so later changes to the object show up when it is written.
     */
    public TemplateSubCategory$$Parcelable(TemplateSubCategory templateSubCategory$$2) {
        this.templateSubCategory$$0 = templateSubCategory$$2;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        TemplateSubCategory$$Parcelable.write(this.templateSubCategory$$0, parcel, flags, new IdentityCollection());
    }

    public static TemplateSubCategory read(Parcel parcel, IdentityCollection identityMap) {
        // write always puts this int first; an instance already read comes back from the map
        // with no fields following.
        int identityForPosition = parcel.readInt();
        // Found means this identity was already handled in the current parcel.
        if (identityMap.containsKey(identityForPosition)) {
            // Still reserved means that object's own fields are being read, so the reference is
            // circular.
            if (identityMap.isReserved(identityForPosition)) {
                throw new ParcelerRuntimeException("An instance loop was detected while building Parcelable and deserialization cannot continue.");
            }
            return (TemplateSubCategory) identityMap.get(identityForPosition);
        }
        // reserve an identity before the fields are read so nested references can resolve
        int reservedIdentity = identityMap.reserve();
        TemplateSubCategory templateSubCategory$$0 = new TemplateSubCategory();
        identityMap.put(reservedIdentity, templateSubCategory$$0);
        templateSubCategory$$0.category = parcel.readString();
        templateSubCategory$$0.thumbnail = parcel.readString();
        templateSubCategory$$0.top_image = parcel.readString();
        templateSubCategory$$0.back_image = parcel.readString();
        templateSubCategory$$0.position = parcel.readString();
        templateSubCategory$$0.size = parcel.readString();
        // The only int field, read with readInt to match writeInt in write.
        templateSubCategory$$0.with_login = parcel.readInt();
        // Registers the finished object under the identity that was sent, so later references
        // reuse it.
        identityMap.put(identityForPosition, templateSubCategory$$0);
        return templateSubCategory$$0;
    }

    public static void write(TemplateSubCategory templateSubCategory, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means the object has not yet gone through this collection.
        int identity = identityMap.getKey(templateSubCategory);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // Registers the object and writes its new identity before the fields.
        parcel.writeInt(identityMap.put(templateSubCategory));
        parcel.writeString(templateSubCategory.category);
        parcel.writeString(templateSubCategory.thumbnail);
        parcel.writeString(templateSubCategory.top_image);
        parcel.writeString(templateSubCategory.back_image);
        parcel.writeString(templateSubCategory.position);
        parcel.writeString(templateSubCategory.size);
        // A field added to TemplateSubCategory is carried only if it is also added here and in
        // read, at the same position.
        parcel.writeInt(templateSubCategory.with_login);
    }

    @Override
    public TemplateSubCategory getParcel() {
        return this.templateSubCategory$$0;
    }
}
